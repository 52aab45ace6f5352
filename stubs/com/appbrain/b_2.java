// Stand-in for the AppBrain SDK (an ad service that can't be had here): only the
// members the app calls; each logs what it was asked and does nothing else.
package com.appbrain;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class b_2 {
	// The ads object that a() hands out: the interstitial and the offer wall.
	public static class Ads {
		public void a(Activity activity) {
			Log.i("AppBrain", "interstitial");
		}

		public void b(Context context) {
			Log.i("AppBrain", "offer wall");
		}
	}

	private static final Ads ads = new Ads();

	public static void a(Context context) {
		Log.i("AppBrain", "init");
	}

	public static Ads a() {
		return ads;
	}
}
