/*
 * Checks NewAppManager's turn counting and feed parsing against AdsServer, with AsyncTask work run
 * inline. Catcher records that loaded was called and what it got, and load asserts the listener
 * hears on every call, whether on turn or not.
 */
package com.lanravo.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adsserver.AdsServer;
import android.content.Context;
import android.os.Looper;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class NewAppManagerTest {
	static class Catcher extends NewAppManager.OnNewAppListener {
		boolean heard;
		NewAppManager.AppItem[] items;

		public void loaded(NewAppManager.AppItem[] items) {
			heard = true;
			this.items = items;
		}
	}

	@Before
	public void setUp() throws Exception {
		AdsServer.start(new File("stubs/ads-server"));
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private Catcher load(String key, int percent) {
		Catcher catcher = new Catcher();
		Context context = RuntimeEnvironment.getApplication();
		NewAppManager.setListener(catcher);
		NewAppManager.load(context, key, percent);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(catcher.heard);
		return catcher;
	}

	@Test
	public void loadsNewAppsWithIconsOnItsTurnOnly() {
		NewAppManager.AppItem[] items = load("default", 25).items;
		assertEquals(2, items.length);
		assertEquals("Horror Night", items[1].name);
		assertEquals("https://play.google.com/store/apps/details?id=com.lanravo.livewallpaper.horrornight",
				items[1].url);
		assertNotNull(items[1].bitmap);
		// With percent 25, counted calls 1 to 3 are off turn and get null, and call 4 fetches
		// again.
		for (int i = 0; i < 3; i++)
			assertNull(load("default", 25).items);
		assertEquals(2, load("default", 25).items.length);
	}

	@Test
	public void failingFeedGivesNoApps() {
		// At 100 percent every call is on turn, so this null comes from the failed fetch.
		assertNull(load("missing", 100).items);
	}
}
