/*
 * Drives AdManager through Robolectric against AdsServer started on the stubs/ads-server folder,
 * with AsyncTask work run inline so idling the main looper finishes each load. A Recorder listener
 * concatenates the callbacks it hears, so a test checks the whole sequence of outcomes as one
 * string. The tests cover the ad wall and its paging, the wrapping dialog, fetch failure, the
 * four-hour cache and call counting, the third-party hand-off, feed filtering, the ad activity and
 * the end-of-app popup.
 */
package com.lanravo.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adsserver.AdsServer;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
	static class Recorder extends OnAdListener {
		String heard = "";
		public void failToLoad() { heard += "fail "; }
		public void adNotShowed() { heard += "notShowed "; }
		public void loadThirdPartyAd() { heard += "thirdParty "; }
		public void adShowed() { heard += "dialog "; }
		public void adWallShowed() { heard += "wall "; }
	}

	private final Recorder recorder = new Recorder();
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		AdsServer.start(new File("stubs/ads-server"));
		// Running AsyncTask work on the calling thread makes each load finish during idle() rather
		// than on a background pool.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	static String ad(String name, String fields) {
		return "<ad><name>" + name + "</name><url>http://app/" + name + "</url>" + fields + "</ad>";
	}

	/**
	 * Seeds the cache with a request time of the largest long, which keeps the seeded feed in use
	 * instead of the server's, as the empty-feed test relies on. loadAd(25) shows on every fourth
	 * counted call.
	 */
	private String load(String version, String cache) {
		if (cache != null)
			activity.getSharedPreferences("lanravo_ads", 0).edit().putString("ads_cache", cache)
					.putLong("ads_request_time", Long.MAX_VALUE).commit();
		AdManager.init(activity, version);
		AdManager.setListener(recorder);
		AdManager.loadAd(25);
		idle();
		return recorder.heard;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String started() {
		idle();
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void feedShowsAdWallThatPagesAndOpensAds() {
		assertEquals("wall ", load("v2", null));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListView list = dialog.findViewById(R.id.ad_list);
		assertEquals(4, list.getCount());
		AdItem first = (AdItem) list.getItemAtPosition(0);
		// The first row's image is already in memory, so the wall fetched it while being shown.
		assertNotNull(AdManager.getImageLoader().getImage(first.image));
		assertFalse(dialog.findViewById(R.id.prev_btn).isEnabled());
		// Two next clicks end on a page holding one ad with next disabled, and one prev click
		// returns to the first page.
		dialog.findViewById(R.id.next_btn).performClick();
		dialog.findViewById(R.id.next_btn).performClick();
		assertEquals(1, list.getCount());
		assertEquals("Star", ((AdItem) list.getItemAtPosition(0)).name);
		assertFalse(dialog.findViewById(R.id.next_btn).isEnabled());
		dialog.findViewById(R.id.prev_btn).performClick();
		assertEquals(first, list.getItemAtPosition(0));
		assertFalse(dialog.findViewById(R.id.prev_btn).isEnabled());
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertEquals(first.url, started());
	}

	@Test
	public void failedFetchIsHeardAsFailure() {
		assertEquals("fail ", load("missing", null));
		assertNull(AdManager.getAdList());
	}

	@Test
	public void feedIsCachedFourHoursAndShownOnEveryFourthCall() {
		load("v2", null);
		long next = activity.getSharedPreferences("lanravo_ads", 0).getLong("ads_request_time", 0);
		// The fetch sets the next request time four hours ahead, checked with one minute of slack.
		assertEquals(System.currentTimeMillis() + 4 * 3600 * 1000, next, 60000);
		// These loads ask for a missing version yet still show from the cached feed. Counts 1 to 4
		// give three off-turn calls and then a shown wall.
		for (int i = 0; i < 4; i++)
			load("missing", null);
		assertEquals("wall notShowed notShowed notShowed wall ", recorder.heard);
	}

	@Test
	public void emptyFeedOnItsTurnAsksForThirdPartyAds() {
		assertEquals("thirdParty ", load("v2", "<ads></ads>"));
	}

	@Test
	public void fewAdsShowDialogThatWrapsAround() {
		assertEquals("dialog ", load("v2", "<ads>" + ad("A", "") + ad("B", "") + "</ads>"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("A", shadowOf(dialog).getTitle());
		// Going back from the first of two ads wraps to the last, and forward from the last wraps
		// to the first.
		dialog.findViewById(R.id.prev_btn).performClick();
		assertEquals("B", shadowOf(dialog).getTitle());
		dialog.findViewById(R.id.next_btn).performClick();
		assertEquals("A", shadowOf(dialog).getTitle());
		dialog.findViewById(R.id.next_btn).performClick();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("http://app/B", started());
	}

	@Test
	public void adListDropsExpiredAdsAndAdsForOtherSdks() {
		// At the test SDK level, old has expired, future needs API 99 and legacy allows at most
		// 10, leaving new, fits and plain.
		load("v2", "<ads>" + ad("old", "<expire>2012-01-31</expire>")
				+ ad("new", "<expire>2099-01-31</expire>") + ad("future", "<sdkmin>99</sdkmin>")
				+ ad("legacy", "<sdkmax>10</sdkmax>") + ad("fits", "<sdkmin>7</sdkmin><sdkmax>99</sdkmax>")
				+ ad("plain", "") + "</ads>");
		String names = "";
		for (AdItem item : AdManager.getAdList())
			names += item.name + " ";
		assertEquals("new fits plain ", names);
	}

	@Test
	public void adActivityListsCachedAdsAndOpensThem() {
		AdManager.init(activity, "v2");
		// With no cache yet there are no ads, so no activity starts.
		assertFalse(AdManager.showAdActivity(activity));
		load("v2", null);
		assertTrue(AdManager.showAdActivity(activity));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		Activity wall = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
		ListView list = wall.findViewById(R.id.ad_list);
		assertEquals(5, list.getCount());
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertEquals(((AdItem) list.getItemAtPosition(1)).url,
				shadowOf(wall).getNextStartedActivity().getDataString());
		wall.findViewById(R.id.close_btn).performClick();
		assertTrue(wall.isFinishing());
	}

	@Test
	public void moreAppsPopupAtTheEndOpensAdActivityOrCloses() {
		AdManager.init(activity, "v2");
		assertFalse(AdManager.maybeShowAdActivityAtEnd(activity));
		load("v2", null);
		assertTrue(AdManager.maybeShowAdActivityAtEnd(activity));
		// Tapping the popup's ad area opens AdActivity and finishes the caller; the close button
		// finishes without starting anything.
		ShadowDialog.getLatestDialog().findViewById(R.id.ad_root).performClick();
		assertEquals(AdActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());

		Activity other = Robolectric.buildActivity(Activity.class).setup().get();
		assertTrue(AdManager.maybeShowAdActivityAtEnd(other));
		ShadowDialog.getLatestDialog().findViewById(R.id.close_btn).performClick();
		idle();
		assertTrue(other.isFinishing());
		assertNull(shadowOf(other).getNextStartedActivity());
	}
}
