/*
 * Handles a click on one new-app item: it opens the item's url through the activity held by the
 * parent listener, and does nothing when no app can show that url.
 */
package com.lanravo.livewallpaper.sakura;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanravo.ads.NewAppManager;

class AppLauncherInfoNewAppClickListener implements View.OnClickListener {
	final AppLauncherInfoNewAppListener listener;
	private final NewAppManager.AppItem item;

	AppLauncherInfoNewAppClickListener(AppLauncherInfoNewAppListener listener,
			NewAppManager.AppItem item) {
		this.listener = listener;
		this.item = item;
	}

	public void onClick(View view) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(item.url));
			listener.info.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}
}
