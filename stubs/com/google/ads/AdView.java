// Stand-in for the old AdMob SDK's banner (an ad service that can't be had here):
// an empty view inflated from a layout that logs the requests it is given.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only logs; the real AdMob banner fetches and shows an ad.
	 */
	public void loadAd(AdRequest request) {
		Log.i("AdMob", "banner requested");
	}
}
