/*
 * Counts calls in preferences and, on one call in every 100 / percent, fetches a per-key XML feed
 * of other apps for the static listener.
 */
package com.lanravo.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

public class NewAppManager {

	public static class AppItem {
		public String name;
		public String url;
		public Bitmap bitmap;
	}

	public static class OnNewAppListener {
		public void loaded(AppItem[] items) {
		}
	}

	private static OnNewAppListener listener = new OnNewAppListener();

	public static void setListener(OnNewAppListener newAppListener) {
		listener = newAppListener;
	}

	// Loads the feed on one call in every 100 / percent; off its turn the listener gets null.
	public static void load(Context context, String key, int percent) {
		SharedPreferences prefs = context.getSharedPreferences("lanravo_newapp", Context.MODE_PRIVATE);
		int count = prefs.getInt("newapp_count", 0);
		prefs.edit().putInt("newapp_count", count + 1).commit();
		// As with AdManager.loadAd, percent must be 1 to 100 or the divisor is zero.
		if (count % (100 / percent) != 0) {
			listener.loaded(null);
			return;
		}
		new LoadNewAppTask(listener).execute(context.getString(R.string.ads_url)
				+ "newapp/" + key + ".xml");
	}
}
