/*
 * Handles a preference click by opening a chooser to share the app's Play Store link as plain
 * text, with a title from a string resource. Returning true marks the click as handled.
 */
package com.lanravo.livewallpaper.sakura;

import android.content.Intent;
import android.preference.Preference;

class ShareAppClickListener implements Preference.OnPreferenceClickListener {
	final Settings settings;

	ShareAppClickListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT,
				"https://play.google.com/store/apps/details?id=com.lanravo.livewallpaper.sakura");
		settings.startActivity(Intent.createChooser(intent,
				settings.getString(R.string.share_app_title_label)));
		return true;
	}
}
