package com.lanravo.ads;

import android.graphics.Bitmap;

class AdActivityImageListener extends ImageLoader.OnImageLoaderListener {

	private final FileListAdapter adapter;

	AdActivityImageListener(FileListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, Object id) {
		// the rows read their images from the loader's memory cache
		adapter.notifyDataSetChanged();
	}
}
