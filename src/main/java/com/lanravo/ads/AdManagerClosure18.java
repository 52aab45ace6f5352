/*
 * Receives loaded ad images and sets each one on the ad list row at the position given by the
 * loader's integer key.
 */
package com.lanravo.ads;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

class AdManagerClosure18 extends ImageLoader.OnImageLoaderListener {

	private final AlertDialog adDialog;

	AdManagerClosure18(final AlertDialog adDialog) {
		this.adDialog = adDialog;
	}

	@Override
	public void onImageLoaded(final Bitmap bitmap, final Object id) {
		if (adDialog != null) {
			try {
				final int index = (Integer) id;
				final ListView listView = (ListView) adDialog.findViewById(R.id.ad_list);
				// getChildAt counts only rows on screen, so the first visible position is
				// subtracted: index 4 with row 4 first visible gives child 0.
				final View view = listView.getChildAt(index - listView.getFirstVisiblePosition());
				final ImageView adImage = (ImageView) view.findViewById(R.id.ad_image);
				if (adImage != null) {
					adImage.setImageBitmap(bitmap);
				}
			} catch (final Exception e) {

			}
		}
	}

}
