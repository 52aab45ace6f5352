/*
 * Handles a click on a new-app entry by opening its url through the launcher activity held by the
 * owning listener, and ignores the click when no activity can handle the link.
 */
package com.lanravo.livewallpaper.sakura;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanravo.ads.NewAppManager;

class AppLauncherNewAppClickListener implements View.OnClickListener {
	final AppLauncherNewAppListener listener;
	private final NewAppManager.AppItem item;

	AppLauncherNewAppClickListener(AppLauncherNewAppListener listener,
			NewAppManager.AppItem item) {
		this.listener = listener;
		this.item = item;
	}

	public void onClick(View view) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(item.url));
			listener.launcher.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}
}
