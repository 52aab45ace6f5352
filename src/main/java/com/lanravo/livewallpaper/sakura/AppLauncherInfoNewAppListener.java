/*
 * Takes the app items delivered by NewAppManager and turns the first one into the label and click
 * target of the screen's new_app button. It shows that button and hides the upgrade button.
 */
package com.lanravo.livewallpaper.sakura;

import android.view.View;
import android.widget.Button;

import com.lanravo.ads.NewAppManager;

class AppLauncherInfoNewAppListener extends NewAppManager.OnNewAppListener {
	final AppLauncherInfo info;

	AppLauncherInfoNewAppListener(AppLauncherInfo info) {
		this.info = info;
	}

	public void loaded(NewAppManager.AppItem[] items) {
		if (items == null)
			return;
		// Any exception is discarded. For example, an empty array throws at items[0] before any
		// view is touched, so both buttons keep their current state.
		try {
			NewAppManager.AppItem item = items[0];

			Button newApp = (Button) info.findViewById(R.id.new_app);
			newApp.setOnClickListener(new AppLauncherInfoNewAppClickListener(this,
					item));
			newApp.setText(item.name);
			newApp.setVisibility(View.VISIBLE);

			View button = info.findViewById(R.id.upgrade);
			button.setVisibility(View.GONE);
		} catch (Exception e) {
		}
	}
}
