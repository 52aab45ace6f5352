/*
 * On a popup click, passes the owning SettingsAdListener's Settings to b_2.a().b.
 */
package com.lanravo.livewallpaper.sakura;

import com.appbrain.b_2;
import com.lanravo.ads.Popup;

class MoreAppsPopupListener extends Popup.OnAdPopupListener {

	final SettingsAdListener owner;

	MoreAppsPopupListener(SettingsAdListener sal) {
		owner = sal;
	}

	@Override
	public void onClick() {
		b_2.a().b(owner.settings);
	}
}
