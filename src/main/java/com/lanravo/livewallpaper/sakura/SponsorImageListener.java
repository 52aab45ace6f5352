/*
 * Once ad images are cached, adds a sponsor entry to the settings screen, built from the first
 * AdItem in the list it was given.
 */
package com.lanravo.livewallpaper.sakura;

import android.preference.PreferenceCategory;

import com.lanravo.ads.AdItem;
import com.lanravo.ads.AdManager;
import com.lanravo.ads.ImageLoader;
import com.lanravo.ads.PreferenceNewApp;

import java.util.ArrayList;

class SponsorImageListener extends
		ImageLoader.OnImageCacheListener {
	private final ArrayList<AdItem> items;
	final Settings settings;

	SponsorImageListener(Settings settings,
			ArrayList<AdItem> items) {
		this.settings = settings;
		this.items = items;
	}

	@Override
	public void onImageCacheLoaded() {
		// items must hold at least one entry, and settings must contain a category keyed
		// "sponsor", or this call throws.
		AdItem item = this.items.get(0);

		PreferenceCategory preferences = (PreferenceCategory) settings
				.findPreference("sponsor");
		preferences.addPreference(new PreferenceNewApp(settings,
				item.name, item.description, AdManager
						.getAdImageFromCache(item.image), item.url));
	}
}
