/*
 * Popup click callback that reaches the AppLauncherInfo screen through the
 * AppLauncherInfoAdListener it was built with and passes that screen to b_2.a().b.
 */
package com.lanravo.livewallpaper.sakura;

import com.appbrain.b_2;

class AppLauncherInfoPopupListener
		extends com.lanravo.ads.Popup.OnAdPopupListener {
	final AppLauncherInfoAdListener listener;

	AppLauncherInfoPopupListener(AppLauncherInfoAdListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onClick() {
		b_2.a().b(listener.info);
	}

}
