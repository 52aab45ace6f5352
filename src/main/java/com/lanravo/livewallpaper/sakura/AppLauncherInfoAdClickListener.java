/*
 * Click handler for an AppLauncherInfo screen that tries AdManager.showAdActivity first and falls
 * back to b_2.a().b only when that call returns false.
 */
package com.lanravo.livewallpaper.sakura;

import android.view.View;
import android.view.View.OnClickListener;

import com.appbrain.b_2;
import com.lanravo.ads.AdManager;

class AppLauncherInfoAdClickListener implements OnClickListener {
	final AppLauncherInfo info;

	AppLauncherInfoAdClickListener(AppLauncherInfo info) {
		this.info = info;
	}

	@Override
	public void onClick(View view) {
		if (!AdManager.showAdActivity(info)) {
			b_2.a().b(info);
		}
	}

}
