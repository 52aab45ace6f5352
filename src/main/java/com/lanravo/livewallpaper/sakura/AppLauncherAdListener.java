/*
 * Ad callbacks for an AppLauncherInfo screen: a failed load hands the screen to b_2.a().b, while a
 * third-party request shows a popup titled with the more_app_title_label string.
 */
package com.lanravo.livewallpaper.sakura;

import com.appbrain.b_2;
import com.lanravo.ads.OnAdListener;
import com.lanravo.ads.Popup;

class AppLauncherAdListener extends OnAdListener {
	final AppLauncherInfo launcher;

	AppLauncherAdListener(AppLauncherInfo launcher) {
		this.launcher = launcher;
	}

	@Override
	public void failToLoad() {
		b_2.a().b(launcher);
	}

	@Override
	public void loadThirdPartyAd() {
		// The popup listener keeps a reference to this listener, so its click reaches the same
		// launcher field.
		Popup
				.createAdPopup(
						launcher,
						launcher.getString(R.string.more_app_title_label),
						new AppLauncherPopupListener(this)).show();
	}

}
