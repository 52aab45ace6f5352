/*
 * A preference screen stored in the "sakurasettings" file. onCreate loads the preference XML,
 * registers the screen as change listener and syncs parallax_pos with the parallax flag. It then
 * sets up ads, the new-app loader and one of two randomly chosen app blocks. onDestroy unregisters
 * the listener so the preferences file keeps no reference to the closed activity, and changes to
 * "remove_app_icon" enable or disable the launcher activity.
 */
package com.lanravo.livewallpaper.sakura;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.view.Window;
import android.webkit.WebViewDatabase;

import com.appbrain.b_2;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.lanravo.ads.AdItem;
import com.lanravo.ads.AdManager;
import com.lanravo.ads.ImageLoader;
import com.lanravo.ads.NewAppManager;

import java.util.ArrayList;
import java.util.Random;

public class Settings extends PreferenceActivity implements
		OnSharedPreferenceChangeListener {

	protected void onCreate(Bundle bundle) {
		// requestFeature runs before super.onCreate and before any content is set, which is the
		// order it requires.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(bundle);

		// The name is set before addPreferencesFromResource so the inflated preferences read and
		// write the same file that updateAppIconVisibility and updateParallaxPreference open by
		// name.
		getPreferenceManager().setSharedPreferencesName("sakurasettings");
		addPreferencesFromResource(R.xml.settings);

		setContentView(R.layout.preference);

		SharedPreferences prefs = getPreferenceManager()
				.getSharedPreferences();
		prefs.registerOnSharedPreferenceChangeListener(this);

		PreferenceScreen prefScreen = (PreferenceScreen) findPreference("share_app");
		prefScreen.setOnPreferenceClickListener(new ShareAppClickListener(this));

		updateParallaxPreference();

		setupAds();
		setupNewApp();
		addRandomAppPreferences();
	}

	@Override
	protected void onDestroy() {
		SharedPreferences prefs = getPreferenceManager()
				.getSharedPreferences();
		prefs.unregisterOnSharedPreferenceChangeListener(this);

		super.onDestroy();
	}

	public void onBackPressed() {
		if (!AdManager.maybeShowAdActivityAtEnd(this)) {
			b_2.a().a(this);
			finish();
		}
	}

	/**
	 * Only "parallax" and "remove_app_icon" are acted on; any other key returns with nothing
	 * changed.
	 */
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		if (key.equals("parallax")) {
			updateParallaxPreference();
			return;
		}
		if (!key.equals("remove_app_icon"))
			return;
		updateAppIconVisibility();
	}

	/**
	 * When the flag is true the AppLauncherInfo component is disabled, and when it is false the
	 * component is enabled again. Because the default is false, a missing key keeps the launcher
	 * entry enabled.
	 */
	private void updateAppIconVisibility() {
		final SharedPreferences settings = getSharedPreferences(
				"sakurasettings", MODE_PRIVATE);
		if (settings.getBoolean("remove_app_icon", false))
			getPackageManager().setComponentEnabledSetting(
					new ComponentName(this, AppLauncherInfo.class),
					PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
		else
			getPackageManager().setComponentEnabledSetting(
					new ComponentName(this, AppLauncherInfo.class),
					PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
	}

	/**
	 * parallax defaults to true, so with no stored value parallax_pos starts disabled; the list
	 * can only be edited while parallax is off.
	 */
	private void updateParallaxPreference() {
		final SharedPreferences settings = getSharedPreferences(
				"sakurasettings", MODE_PRIVATE);
		boolean enabled = settings.getBoolean("parallax", true);
		ListPreference listPref = (ListPreference) findPreference("parallax_pos");
		if (enabled)
			listPref.setEnabled(false);
		else
			listPref.setEnabled(true);
	}

	private void setupAds() {
		b_2.a(this);

		if (WebViewDatabase.getInstance(this) != null) {
			AdView adView = (AdView) findViewById(R.id.adView);
			AdRequest request = new AdRequest();
			request.addTestDevice("FBB8F27237555C800685C44A46236E1A");
			request.addTestDevice("389B0FAA1FEB3B525B4324BF14BFC054");
			request.addTestDevice("8EB3413AC02B4687D3E952E02A4DCA7B");
			request.addTestDevice("7C8CDD5AFB29DDD33B2CA73F6E34A8A2");
			request.addTestDevice("63E948C30696BCC30780A98491702FB2");
			request.addTestDevice("35CB4607E20E3365CB680AC098E4D370");
			request.addTestDevice("C5AD91C95231F8AAFB59D68939AB17C9");

			adView.loadAd(request);
		}

		AdManager.init(this, "v2");
		AdManager.setListener(new SettingsAdListener(this));
		AdManager.loadAd(25);

		Preference pref = findPreference("sponsor1");
		pref.setTitle(R.string.app_wall_title_label);
		pref.setOnPreferenceClickListener(new AdClickListener(this));
	}

	/**
	 * Only the first ad item's image is saved to the cache. A null or empty list returns early,
	 * and any exception is caught so that a failure leaves the settings screen running.
	 */
	final void cacheAdImages() {
		try {
			ArrayList<AdItem> items = AdManager.getAdList();

			if (items == null || items.size() == 0)
				return;

			final ImageLoader il = AdManager.getImageLoader();
			il.saveImageCache(new String[] { items.get(0).image });
			il.setCacheListener(new SponsorImageListener(this, items));
		} catch (Exception e) {
		}
	}

	/**
	 * nextInt(2) yields 0 or 1. A 0 adds app1 and a 1 adds app2, so each visit shows exactly one
	 * of the two blocks.
	 */
	private void addRandomAppPreferences() {
		Random ran = new Random();
		int i = ran.nextInt(2);

		if (i != 0) {
			if (i == 1)
				addPreferencesFromResource(R.xml.app2);
		} else {
			addPreferencesFromResource(R.xml.app1);
		}
	}

	private void setupNewApp() {
		NewAppManager.setListener(new UpgradeAppListener(this));
		NewAppManager.load(this, "default", 30);
	}
}
