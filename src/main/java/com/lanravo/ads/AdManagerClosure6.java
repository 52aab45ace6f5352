/*
 * Shows a loaded image in the single-ad dialog only when the loader's key equals this ad's image
 * url.
 */
package com.lanravo.ads;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.widget.ImageView;

class AdManagerClosure6 extends ImageLoader.OnImageLoaderListener {

	private final AlertDialog adDialog;
	private final String image;

	AdManagerClosure6(final AlertDialog adDialog, final String image) {
		this.adDialog = adDialog;
		this.image = image;
	}

	@Override
	public void onImageLoaded(final Bitmap bitmap, final Object id) {
		if (adDialog != null) {
			try {
				// Calling equals on the stored url lets a null or non-matching id fall through, so
				// images for other ads are ignored.
				if (image.equals(id)) {
					final ImageView adImage = (ImageView) adDialog.findViewById(R.id.ad_image);
					if (adImage != null) {
						adImage.setImageBitmap(bitmap);
					}
				}
			} catch (final Exception e) {
			}
		}
	}

}
