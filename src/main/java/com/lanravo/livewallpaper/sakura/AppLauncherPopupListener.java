/*
 * Popup click callback that takes the launcher screen from its AppLauncherAdListener and passes it
 * to b_2.a().b.
 */
package com.lanravo.livewallpaper.sakura;

import com.appbrain.b_2;

class AppLauncherPopupListener
		extends com.lanravo.ads.Popup.OnAdPopupListener {
	final AppLauncherAdListener adListener;

	AppLauncherPopupListener(AppLauncherAdListener adListener) {
		this.adListener = adListener;
	}
	
	@Override
	public void onClick() {
		b_2.a().b(adListener.launcher);
	}

}
