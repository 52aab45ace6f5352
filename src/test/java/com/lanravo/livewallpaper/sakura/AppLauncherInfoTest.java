/*
 * Checks the launcher screen's buttons and its fallbacks when ads or new apps are missing, with
 * AdsServer running and AsyncTask work run inline. The helpers open the launcher after optionally
 * seeding the ad cache, click a view and return the next started intent, and look for messages
 * logged under one tag. That log check is how these tests see that the third-party ads were asked
 * for.
 */
package com.lanravo.livewallpaper.sakura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adsserver.AdsServer;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.lanravo.ads.AdActivity;
import com.lanravo.ads.Popup;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AppLauncherInfoTest {
	@Before
	public void setUp() throws Exception {
		AdsServer.start(new File("stubs/ads-server"));
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	// Opens the launcher, with the ad cache seeded when a feed is given.
	static <T extends Activity> T open(Class<T> screen, String feed) {
		if (feed != null)
			RuntimeEnvironment.getApplication().getSharedPreferences("lanravo_ads", 0).edit()
					.putString("ads_cache", feed).putLong("ads_request_time", Long.MAX_VALUE).commit();
		T activity = Robolectric.buildActivity(screen).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Null when the click started no activity.
		return shadowOf(activity).getNextStartedActivity();
	}

	static boolean appBrain(String asked) {
		return ShadowLog.getLogsForTag("AppBrain").stream().anyMatch(log -> log.msg.equals(asked));
	}

	@Test
	public void buttonsOpenTheirScreensAndNewAppReplacesUpgrade() {
		AppLauncherInfo launcher = open(AppLauncherInfo.class, null);
		assertEquals(Settings.class.getName(), click(launcher, R.id.wallpaper_setting).getComponent().getClassName());
		assertEquals("https://play.google.com/store/apps/developer?id=Lanravo",
				click(launcher, R.id.app_lanravo).getDataString());
		assertEquals("https://play.google.com/store/apps/details?id=com.lanravo.livewallpaper.sakurapro",
				click(launcher, R.id.upgrade).getDataString());
		assertEquals(View.GONE, launcher.findViewById(R.id.upgrade).getVisibility());
		assertEquals("Sakura Live Wallpaper Pro", ((Button) launcher.findViewById(R.id.new_app)).getText());
		assertEquals("https://play.google.com/store/apps/details?id=com.lanravo.livewallpaper.sakurapro",
				click(launcher, R.id.new_app).getDataString());
		assertEquals(AdActivity.class.getName(), click(launcher, R.id.sponsor).getComponent().getClassName());
		// Setting the wallpaper asks the system chooser for this app's Sakura service and finishes
		// the launcher.
		Intent wallpaper = click(launcher, R.id.set_wallpaper);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, wallpaper.getAction());
		assertEquals(new ComponentName(launcher, Sakura.class),
				wallpaper.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void withoutNewAppsTheUpgradeStays() {
		open(AppLauncherInfo.class, null);
		// The second open is expected to fall off the new-app turn, so no new app replaces the
		// upgrade button.
		AppLauncherInfo launcher = open(AppLauncherInfo.class, null);
		assertEquals(View.GONE, launcher.findViewById(R.id.new_app).getVisibility());
		assertEquals(View.VISIBLE, launcher.findViewById(R.id.upgrade).getVisibility());
	}

	@Test
	public void withoutAdsSponsorAndBackTurnToAppBrain() {
		// An empty cache makes AdManager report failure. The launcher answers by asking for the
		// offer wall at once and again on the sponsor button, and for an interstitial on back.
		AppLauncherInfo launcher = open(AppLauncherInfo.class, "");
		assertTrue(appBrain("offer wall"));
		ShadowLog.clear();
		assertNull(click(launcher, R.id.sponsor));
		assertTrue(appBrain("offer wall"));
		launcher.onBackPressed();
		assertTrue(appBrain("interstitial"));
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void withAdsBackShowsMoreAppsPopup() {
		AppLauncherInfo launcher = open(AppLauncherInfo.class, null);
		launcher.onBackPressed();
		assertTrue(ShadowDialog.getLatestDialog() instanceof Popup);
		assertTrue(!launcher.isFinishing());
	}

	@Test
	public void thirdPartyAdIsAMoreAppsPopupOpeningTheOfferWall() {
		// An empty feed on its turn is a third-party request, which the launcher shows as the
		// more-apps popup.
		open(AppLauncherInfo.class, "<ads></ads>");
		ShadowDialog.getLatestDialog().findViewById(com.lanravo.ads.R.id.ad_root).performClick();
		assertTrue(appBrain("offer wall"));
	}
}
