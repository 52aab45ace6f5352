/*
 * Popup listener that finishes the given activity after either callback; on click it first tries
 * to start AdActivity and ignores a missing activity.
 */
package com.lanravo.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

class AdManagerClosure2 extends Popup.OnAdPopupListener {
	
	private final Activity activity;
	
	AdManagerClosure2(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick() {
		try {
			activity.startActivity(new Intent(activity, AdActivity.class));
		} catch (ActivityNotFoundException e) {
		}
		// Finish runs even when starting AdActivity failed.
		activity.finish();
	}
	
	@Override
	public void onCancel() {
		activity.finish();
	}
	
}
