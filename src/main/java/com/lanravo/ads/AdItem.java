/*
 * Plain holder for one ad entry, with every field, even expiry and SDK bounds, kept as a string.
 */
package com.lanravo.ads;

public class AdItem {
	public String name;
	public String description;
	public String image;
	public String url;
	public String androidid;
	public String expire;
	public String region;
	public String screentype;
	public String sdkmax;
	public String sdkmin;
}
