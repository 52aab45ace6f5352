package com.lanravo.livewallpaper.sakura;

import com.appbrain.b_2;
import com.lanravo.ads.AdManager;
import com.lanravo.ads.Popup;

class AppLauncherAdListener extends AdManager.OnAdListener {
	final AppLauncher launcher;

	AppLauncherAdListener(AppLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
	public void failToLoad() {
		b_2.a().b(launcher);
	}

	@Override
	public void loadThirdPartyAd() {
		Popup
				.createAdPopup(
						launcher,
						launcher.getString(R.string.more_app_title_label),
						new AppLauncherPopupListener(this)).show();
	}

}
