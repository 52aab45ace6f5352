/*
 * When the ad wall dialog appears, asks the shared image loader to fetch every ad's image, keyed
 * by its list index so a listener can find the matching row.
 */
package com.lanravo.ads;

import android.content.DialogInterface;

import java.util.ArrayList;

class AdManagerClosure13 implements DialogInterface.OnShowListener {

	private final ArrayList<AdItem> adWallList;

	AdManagerClosure13(final ArrayList<AdItem> adWallList) {
		this.adWallList = adWallList;
	}

	@Override
	public void onShow(final DialogInterface dialog) {
		// the list position is used as the image key
		for (int i = 0; i < adWallList.size(); i++) {
			final AdItem ad = adWallList.get(i);
			AdManager.imageLoader.loadImage(ad.image, Integer.valueOf(i));
		}
	}

}
