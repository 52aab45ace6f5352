/*
 * Handles a preference click by asking AdManager to show its ad screen, calling b_2.a().b
 * otherwise.
 */
package com.lanravo.livewallpaper.sakura;

import android.preference.Preference;

import com.appbrain.b_2;
import com.lanravo.ads.AdManager;

class AdClickListener implements Preference.OnPreferenceClickListener {
	final Settings settings;

	AdClickListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		if (!AdManager.showAdActivity(settings)) {
			b_2.a().b(settings);
		}
		// Returning true marks the click as handled.
		return true;
	}
}
