/*
 * Checks, under Robolectric, what the Settings preference screen shows and what its preferences do
 * when clicked or toggled, plus the home-screen widget that opens it. Before each test, setUp
 * serves the files of stubs/ads-server over local HTTP and makes AsyncTask work run inline; each
 * test then opens Settings through AppLauncherInfoTest.open. Clicks go through the click helper,
 * which calls a preference's listener and returns the activity that was started. Card titles are
 * read by inflating the preference's view.
 */
package com.lanravo.livewallpaper.sakura;

import static com.lanravo.livewallpaper.sakura.AppLauncherInfoTest.appBrain;
import static com.lanravo.livewallpaper.sakura.AppLauncherInfoTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adsserver.AdsServer;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.TextView;

import com.lanravo.ads.AdActivity;
import com.lanravo.ads.PreferenceNewApp;
import com.lanravo.ads.PreferenceSakuraPro;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Before
	public void setUp() throws Exception {
		// start returns at once when a server is already running, so calling it before every test
		// binds port 8765 only once per JVM.
		AdsServer.start(new File("stubs/ads-server"));
		// Runs AsyncTask background work synchronously on the calling thread, so anything the
		// activity loads in the background is finished before the test's next line.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/**
	 * The preference must have a click listener, or this throws NullPointerException.
	 * getNextStartedActivity takes the intent off Robolectric's queue and gives null when nothing
	 * was started, so each click sees only its own intent.
	 */
	private static Intent click(Settings settings, Preference preference) {
		preference.getOnPreferenceClickListener().onPreferenceClick(preference);
		return shadowOf(settings).getNextStartedActivity();
	}

	private static String title(Preference preference) {
		// Inflates a fresh view with no recycled view and no parent, then reads the ads library's
		// title TextView, so it only suits preferences whose layout has that view.
		return ((TextView) preference.getView(null, null).findViewById(com.lanravo.ads.R.id.title)).getText().toString();
	}

	@Test
	public void opensWithPreferencesRecommendedAppsAndNewApps() {
		Settings settings = open(Settings.class, null);
		PreferenceScreen screen = settings.getPreferenceScreen();
		// The Recommended category must be the screen's last top-level preference.
		PreferenceCategory recommended = (PreferenceCategory) screen.getPreference(screen.getPreferenceCount() - 1);
		assertEquals("Recommended", recommended.getTitle());
		Preference card = recommended.getPreference(0);
		// Here the card's whole view is a TextView, unlike the cards read through title.
		String name = ((TextView) card.getView(null, null)).getText().toString();
		// The link must end in the card's name with spaces dropped and lower-cased; a card named
		// "Horror Night" would need a link ending in "horrornight".
		assertTrue(click(settings, card).getDataString().endsWith(name.replace(" ", "").toLowerCase()));

		Intent share = click(settings, settings.findPreference("share_app"));
		// Sharing must wrap an ACTION_SEND intent in a chooser, and the text sent must end in the
		// app's package name.
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("com.lanravo.livewallpaper.sakura"));
		assertEquals(AdActivity.class.getName(),
				click(settings, settings.findPreference("sponsor1")).getComponent().getClassName());

		PreferenceCategory upgrade = (PreferenceCategory) settings.findPreference("upgrade");
		assertEquals(settings.getString(R.string.new_app_title_label), upgrade.getTitle());
		assertEquals(2, upgrade.getPreferenceCount());
		assertEquals("Horror Night", title(upgrade.getPreference(1)));
	}

	@Test
	public void parallaxAndAppIconSettingsTakeEffect() {
		Settings settings = open(Settings.class, null);
		((CheckBoxPreference) settings.findPreference("parallax")).setChecked(false);
		// parallax_pos is enabled only while parallax is unchecked; the two checks cover both
		// directions.
		assertTrue(settings.findPreference("parallax_pos").isEnabled());
		((CheckBoxPreference) settings.findPreference("parallax")).setChecked(true);
		assertFalse(settings.findPreference("parallax_pos").isEnabled());

		// Hiding the icon must set the AppLauncherInfo component to the explicit disabled state,
		// and showing it must set the explicit enabled state rather than the default.
		ComponentName launcher = new ComponentName(settings, AppLauncherInfo.class);
		((CheckBoxPreference) settings.findPreference("remove_app_icon")).setChecked(true);
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				settings.getPackageManager().getComponentEnabledSetting(launcher));
		((CheckBoxPreference) settings.findPreference("remove_app_icon")).setChecked(false);
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
				settings.getPackageManager().getComponentEnabledSetting(launcher));
	}

	@Test
	public void adNotShownAddsSponsorCardOfFirstCachedAd() {
		// Only the second Settings opened in this test is checked below.
		open(Settings.class, null);
		Settings settings = open(Settings.class, null);
		PreferenceCategory sponsor = (PreferenceCategory) settings.findPreference("sponsor");
		// The sponsor category must hold two entries, the second a card titled "Snowflake" with an
		// icon and a link ending in "snowflake".
		assertEquals(2, sponsor.getPreferenceCount());
		PreferenceNewApp card = (PreferenceNewApp) sponsor.getPreference(1);
		assertEquals("Snowflake", title(card));
		assertNotNull(card.getView(null, null).findViewById(com.lanravo.ads.R.id.icon));
		assertTrue(click(settings, card).getDataString().endsWith("snowflake"));
		PreferenceCategory upgrade = (PreferenceCategory) settings.findPreference("upgrade");
		assertTrue(upgrade.getPreference(0) instanceof PreferenceSakuraPro);
	}

	@Test
	public void thirdPartyPopupAndFailureTurnToAppBrain() {
		// With an ads list that has no entries, the latest dialog's ad root, when clicked, must
		// lead to the AppBrain offer wall.
		open(Settings.class, "<ads></ads>");
		ShadowDialog.getLatestDialog().findViewById(com.lanravo.ads.R.id.ad_root).performClick();
		assertTrue(appBrain("offer wall"));
		// Clears the Robolectric log so nothing logged by the first case is left when the
		// empty-string case is checked.
		org.robolectric.shadows.ShadowLog.clear();
		// An empty string must also end at the AppBrain offer wall, here without any click.
		open(Settings.class, "");
		assertTrue(appBrain("offer wall"));
	}

	@Test
	public void widgetButtonOpensSettings() {
		// Robolectric's widget manager creates a SettingWidget from R.layout.widget and returns
		// the view it would show.
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
		View widget = widgets.getViewFor(widgets.createWidget(SettingWidget.class, R.layout.widget));
		widget.findViewById(R.id.imageButton).performClick();
		// The started activity is read from the application, since the click comes from the widget
		// rather than from an activity.
		assertEquals(Settings.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}
}
