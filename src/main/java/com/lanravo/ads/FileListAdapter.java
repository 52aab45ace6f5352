/*
 * Array adapter that builds one row per AdItem, showing its image, name and description, and
 * stores the ad URL as the row view's tag for click handlers to read. A recycled convertView is
 * refilled instead of inflating a new one, and the image comes from AdManager.imageLoader.
 */
package com.lanravo.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class FileListAdapter extends ArrayAdapter<AdItem> {

	private ArrayList<AdItem> items;
	private int resourceId;
	private Context context;

	public FileListAdapter(Context context, int textViewResourceId, ArrayList<AdItem> objects) {
		super(context, textViewResourceId, objects);
		this.items = objects;
		this.context = context;
		this.resourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflating with a null parent means the layout root's layout params are not applied.
			v = inflater.inflate(resourceId, null);
		}
		// Any failure while filling the row is swallowed and the row is returned as it stands.
		try {
			AdItem adItem = this.items.get(position);
			if (adItem != null) {
				final ImageView adImage = (ImageView) v.findViewById(R.id.ad_image);
				if (adImage != null) {
					Bitmap bImage = AdManager.imageLoader.getImage(adItem.image);
					// A null bitmap leaves whatever image a recycled row already showed.
					if (bImage != null) {
						adImage.setImageBitmap(bImage);
					}
				}
				TextView tv = (TextView) v.findViewById(R.id.ad_name);
				if (tv != null) {
					tv.setText(adItem.name);
				}
				tv = (TextView) v.findViewById(R.id.ad_description);
				if (tv != null) {
					tv.setText(adItem.description);
				}
				v.setTag(adItem.url);
			}
		} catch (Exception e) {
		}
		return v;
	}
}
