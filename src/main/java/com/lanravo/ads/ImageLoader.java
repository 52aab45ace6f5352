/*
 * Loads remote images into a URL-keyed memory cache and saves them as files in the app cache
 * folder, both on AsyncTask threads. Results come back on the main thread to one load listener and
 * one cache listener, and setting either replaces the previous one. loadImage passes the caller's
 * id through so the listener can tell which view the bitmap belongs to.
 */
package com.lanravo.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Hashtable;

public class ImageLoader {

	public static abstract class OnImageLoaderListener {
		public abstract void onImageLoaded(Bitmap bitmap, Object id);
	}

	public static abstract class OnImageCacheListener {
		public abstract void onImageCacheLoaded();
	}

	private final Context context;
	private final Hashtable<String, Bitmap> images = new Hashtable<String, Bitmap>();
	private OnImageLoaderListener listener;
	private OnImageCacheListener cacheListener;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void setListener(OnImageLoaderListener listener) {
		this.listener = listener;
	}

	public void setCacheListener(OnImageCacheListener cacheListener) {
		this.cacheListener = cacheListener;
	}

	public Bitmap getImage(String url) {
		return images.get(url);
	}

	/**
	 * The name is "ad_" plus the URL's hash in hex, so a hash of 255 gives "ad_ff"; URLs with
	 * equal hashes share one file.
	 */
	File getCacheFile(String url) {
		return new File(context.getCacheDir(), "ad_"
				+ Integer.toHexString(url.hashCode()));
	}

	static Bitmap fetch(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	// Loads the image in the background; the listener hears of it on the main thread.
	public void loadImage(String url, Object id) {
		new LoadImageTask(url, id).execute();
	}

	// Writes the images to the cache folder, then calls the cache listener.
	public void saveImageCache(String[] urls) {
		new SaveImageCacheTask().execute(urls);
	}

	private class LoadImageTask extends AsyncTask<Void, Void, Bitmap> {
		private final String url;
		private final Object id;

		LoadImageTask(String url, Object id) {
			this.url = url;
			this.id = id;
		}

		@Override
		protected Bitmap doInBackground(Void... input) {
			Bitmap bitmap = images.get(url);
			// A memory hit skips the network; Hashtable is synchronized, so this background read
			// does not race the main thread's put.
			return bitmap != null ? bitmap : fetch(url);
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// A failed fetch stores nothing and tells no one.
			if (bitmap == null)
				return;
			images.put(url, bitmap);
			if (listener != null)
				listener.onImageLoaded(bitmap, id);
		}
	}

	private class SaveImageCacheTask extends AsyncTask<String, Void, Void> {
		@Override
		protected Void doInBackground(String... urls) {
			byte[] buffer = new byte[4096];
			for (String url : urls) {
				File file = getCacheFile(url);
				try (InputStream in = new URL(url).openStream()) {
					try (OutputStream out = new FileOutputStream(file)) {
						int n;
						while ((n = in.read(buffer)) > 0)
							out.write(buffer, 0, n);
					} catch (Exception e) {
						// Drops a partly written file so later reads do not decode a truncated
						// image; a URL that fails to open is skipped.
						file.delete();
					}
				} catch (Exception e) {
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (cacheListener != null)
				cacheListener.onImageCacheLoaded();
		}
	}
}
