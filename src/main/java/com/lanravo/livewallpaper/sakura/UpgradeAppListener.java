/*
 * Fills the Settings screen's upgrade category with one PreferenceNewApp per loaded AppItem,
 * replacing its previous entries.
 */
package com.lanravo.livewallpaper.sakura;

import android.preference.PreferenceCategory;

import com.lanravo.ads.NewAppManager;
import com.lanravo.ads.PreferenceNewApp;

class UpgradeAppListener extends
		NewAppManager.OnNewAppListener {
	final Settings settings;

	UpgradeAppListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public void loaded(NewAppManager.AppItem[] items) {
		// Any exception here, such as a missing or non-category upgrade preference, is swallowed,
		// leaving the category as far as it got.
		try {
			// A null array leaves the category untouched; an empty array clears it and sets the
			// title with no entries.
			if (items != null) {
				PreferenceCategory preferences = (PreferenceCategory) settings
						.findPreference("upgrade");
				preferences.removeAll();
				preferences.setTitle(R.string.new_app_title_label);

				for (int i = 0; i < items.length; i++) {
					NewAppManager.AppItem item = items[i];

					preferences.addPreference(new PreferenceNewApp(
							settings, item.name, item.bitmap, item.url));
				}
				return;
			}
		} catch (Exception ignored) {
		}
	}
}
