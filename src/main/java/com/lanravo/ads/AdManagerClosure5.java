package com.lanravo.ads;

import android.content.DialogInterface;

class AdManagerClosure5 implements DialogInterface.OnShowListener {

	private final String image;

	AdManagerClosure5(final String image) {
		this.image = image;
	}

	/**
	 * Loads the single ad's image once the dialog shows.
	 */
	@Override
	public void onShow(final DialogInterface dialog) {
		// the image url doubles as the image key
		AdManager.imageLoader.loadImage(this.image, this.image);
	}

}
