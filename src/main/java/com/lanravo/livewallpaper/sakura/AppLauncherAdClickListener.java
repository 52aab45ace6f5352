/*
 * Click handler for an AppLauncherInfo screen that first asks AdManager to show the ad activity
 * and, only when that call returns false, passes the screen to b_2.a().b.
 */
package com.lanravo.livewallpaper.sakura;

import android.view.View;
import android.view.View.OnClickListener;

import com.appbrain.b_2;
import com.lanravo.ads.AdManager;

class AppLauncherAdClickListener implements OnClickListener {
	final AppLauncherInfo launcher;

	AppLauncherAdClickListener(AppLauncherInfo launcher) {
		this.launcher = launcher;
	}

	@Override
	public void onClick(View view) {
		if (!AdManager.showAdActivity(launcher)) {
			b_2.a().b(launcher);
		}
	}

}
