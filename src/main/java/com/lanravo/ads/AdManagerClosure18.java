package com.lanravo.ads;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

class AdManagerClosure18 extends ImageLoader.OnImageLoaderListener {

	private final AlertDialog adDialog;

	AdManagerClosure18(final AlertDialog adDialog2) {
		this.adDialog = adDialog2;
	}

	@Override
	public void onImageLoaded(final Bitmap bitmap, final Object id) {
		if (adDialog != null) {
			try {
				final int index = (Integer) id;
				final ListView adList = (ListView) adDialog.findViewById(R.id.ad_list);
				final View adItem = adList.getChildAt(index - adList.getFirstVisiblePosition());
				final ImageView adImage = (ImageView) adItem.findViewById(R.id.ad_image);
				if (adImage != null) {
					adImage.setImageBitmap(bitmap);
				}
			} catch (final Exception e) {

			}
		}
	}

}
