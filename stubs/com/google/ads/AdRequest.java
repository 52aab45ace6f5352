// Stand-in for the old AdMob SDK (an ad service that can't be had here): only the
// members the app calls; it logs what it was asked and does nothing else.
package com.google.ads;

import android.util.Log;

public class AdRequest {
	/**
	 * Only logs; in the real AdMob SDK this keeps the device so that it gets test ads.
	 */
	public void addTestDevice(String device) {
		Log.i("AdMob", "test device " + device);
	}
}
