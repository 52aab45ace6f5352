/*
 * Reacts to ad outcomes for a Settings screen: it caches ad images when no ad showed, calls
 * b_2.a().b when loading fails, and otherwise shows a more-apps popup.
 */
package com.lanravo.livewallpaper.sakura;

import com.appbrain.b_2;
import com.lanravo.ads.OnAdListener;
import com.lanravo.ads.Popup;

class SettingsAdListener extends OnAdListener {
	final Settings settings;

	SettingsAdListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void adNotShowed() {
		settings.cacheAdImages();
	}

	@Override
	public void failToLoad() {
		b_2.a().b(settings);
	}

	@Override
	public void loadThirdPartyAd() {
		// Clicks on this popup go through MoreAppsPopupListener back to this listener's settings.
		Popup dialog = Popup.createAdPopup(settings,
				settings.getString(R.string.more_app_title_label),
				new MoreAppsPopupListener(this));
		dialog.show();
	}
}
