/*
 * Ad callbacks for an AppLauncherInfo screen: a failed load passes the screen to b_2.a().b, and a
 * third-party request shows a popup titled with the more_app_title_label string.
 */
package com.lanravo.livewallpaper.sakura;

import com.appbrain.b_2;
import com.lanravo.ads.OnAdListener;
import com.lanravo.ads.Popup;

class AppLauncherInfoAdListener extends OnAdListener {
	final AppLauncherInfo info;

	AppLauncherInfoAdListener(AppLauncherInfo info) {
		this.info = info;
	}

	@Override
	public void failToLoad() {
		b_2.a().b(info);
	}

	@Override
	public void loadThirdPartyAd() {
		// The popup listener receives this listener so it can reach the info field when clicked.
		Popup
				.createAdPopup(
						info,
						info.getString(R.string.more_app_title_label),
						new AppLauncherInfoPopupListener(this)).show();
	}

}
