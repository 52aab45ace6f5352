/*
 * When NewAppManager delivers items, the first item's name and click handler go onto the new_app
 * button of the launcher screen. That button is made visible and the upgrade button is hidden.
 */
package com.lanravo.livewallpaper.sakura;

import android.view.View;
import android.widget.Button;

import com.lanravo.ads.NewAppManager;

class AppLauncherNewAppListener extends NewAppManager.OnNewAppListener {
	final AppLauncherInfo launcher;

	AppLauncherNewAppListener(AppLauncherInfo launcher) {
		this.launcher = launcher;
	}

	public void loaded(NewAppManager.AppItem[] items) {
		if (items == null)
			return;
		// Exceptions are swallowed. An empty array fails at items[0] before any view changes,
		// while a failure after the new_app button is set up leaves that button shown.
		try {
			NewAppManager.AppItem item = items[0];

			Button newApp = (Button) launcher.findViewById(R.id.new_app);
			newApp.setOnClickListener(new AppLauncherNewAppClickListener(this,
					item));
			newApp.setText(item.name);
			newApp.setVisibility(View.VISIBLE);

			View button = launcher.findViewById(R.id.upgrade);
			button.setVisibility(View.GONE);
		} catch (Exception e) {
		}
	}
}
