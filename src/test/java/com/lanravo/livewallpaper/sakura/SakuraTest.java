/*
 * Runs the wallpaper engine on a Start.CanvasHolder surface with native graphics, so frames
 * produce real pixels and the tests can read and move sprites directly. start creates the engine
 * and calls onSurfaceChanged, which loads the theme and draws a first frame. idle advances the
 * main looper's clock to let the 40 ms frame loop run.
 */
package com.lanravo.livewallpaper.sakura;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SakuraTest {
	private Sakura.SakuraEngine engine;
	private Start.CanvasHolder holder;

	private SakuraPetal start(int width, int height) {
		holder = new Start.CanvasHolder(width, height);
		engine = (Sakura.SakuraEngine) Robolectric.setupService(Sakura.class).onCreateEngine();
		engine.onCreate(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
		return engine.petals.get(0);
	}

	private void idle(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void drawsFramesWhileVisibleAndPetalsFall() {
		SakuraPetal petal = start(480, 800);
		assertEquals(Sakura.PETALS + Sakura.FLOWERS, engine.petals.size());
		// A nonzero centre pixel shows the first frame was drawn during the surface change.
		assertNotEquals(0, holder.bitmap.getPixel(240, 400));
		engine.onVisibilityChanged(true);
		float y = petal.position.y;
		// About 25 frames run in this second, moving the petal down; once hidden, no frame is
		// scheduled and it stays put.
		idle(1000);
		assertTrue(petal.position.y > y);
		engine.onVisibilityChanged(false);
		y = petal.position.y;
		idle(1000);
		assertEquals(y, petal.position.y, 0);
	}

	@Test
	public void recyclesPetalsOffScreenOnBothSides() {
		SakuraPetal petal = start(480, 800);
		SakuraPetal flower = engine.petals.get(Sakura.PETALS);
		// Both are placed past the 480 by 800 surface, the petal to the right and the flower
		// below, so one run recycles them to the opposite side.
		petal.position.set(700, 300);
		flower.position.set(200, 1000);
		engine.run();
		assertTrue(petal.position.x < 0);
		assertEquals(300, petal.position.y, 5);
		assertTrue(flower.position.y < 0);
	}

	@Test
	public void touchPushesNearPetalsOnly() {
		SakuraPetal near = start(480, 800);
		SakuraPetal far = engine.petals.get(1);
		near.position.set(100, 100);
		far.position.set(400, 700);
		near.speed.set(0, 0);
		far.speed.set(0, 0);
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 120, 110, 0));
		// The 20-pixel drag reaches every sprite as velocity, but only the sprite near the touch
		// gains speed.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 140, 110, 0));
		assertNotEquals(0, near.speed.x, 0);
		assertEquals(0, far.speed.x, 0);
		assertEquals(20, far.velocity.x, 0);
	}

	@Test
	public void backgroundFollowsOffsetOrStandsAtParallaxPosition() {
		start(480, 800);
		engine.onOffsetsChanged(1, 0, 0.25f, 0, 0, 0);
		engine.run();
		// Offset 1 puts the 1024-wide background's right edge on the screen's: 480 - 1024 = -544.
		assertEquals(480 - 1024, engine.backgroundX, 0);
		RuntimeEnvironment.getApplication().getSharedPreferences("sakurasettings", 0).edit()
				.putBoolean("parallax", false).putString("parallax_pos", "0").commit();
		engine.run();
		assertEquals(0, engine.backgroundX, 0);
	}

	@Test
	public void fitsBackgroundToPortraitAndLandscape() {
		start(480, 800);
		assertEquals(1024, engine.background.getWidth());
		assertEquals(800, engine.background.getHeight());
		start(800, 480);
		assertEquals(800, engine.background.getWidth());
		assertEquals(625, engine.background.getHeight());
	}

	@Test
	public void themeAndSizeChangesApplyToTheRunningEngine() {
		SakuraPetal petal = start(480, 800);
		assertEquals(R.drawable.bg1, ThemeResources.backgroundRes);
		RuntimeEnvironment.getApplication().getSharedPreferences("sakurasettings", 0).edit()
				.putString("theme", "Navy").putString("size", "2").commit();
		assertEquals(R.drawable.bg8, ThemeResources.backgroundRes);
		assertEquals(R.drawable.sakura8_l, ThemeResources.petalLeftRes);
		assertEquals(R.drawable.sakura8_1, ThemeResources.flowerRes1);
		assertTrue(engine.petals.get(0).spriteWidth > petal.spriteWidth);
	}
}
