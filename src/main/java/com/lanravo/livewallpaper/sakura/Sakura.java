/*
 * Draws an animated live wallpaper: a themed background, stars and two branches scrolled with the
 * home-screen offset, plus 30 falling sprites, 20 petals and 10 flowers. Each surface change, and
 * each theme or size preference change, rebuilds the scaled bitmaps and sprites. run redraws on
 * the main Handler every 40 ms while visible. Touches turn the drag between events into a velocity
 * given to every sprite.
 */
package com.lanravo.livewallpaper.sakura;

import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;

public class Sakura extends WallpaperService {

	static final int PETALS = 20;
	static final int FLOWERS = 10;

	@Override
	public Engine onCreateEngine() {
		return new SakuraEngine();
	}

	class SakuraEngine extends Engine implements
			OnSharedPreferenceChangeListener, Runnable {
		private final Handler handler = new Handler();
		private final SharedPreferences prefs = getSharedPreferences(
				"sakurasettings", MODE_PRIVATE);
		private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		final ArrayList<SakuraPetal> petals = new ArrayList<SakuraPetal>();
		private final PointFPair drag = new PointFPair();
		private SurfaceHolder holder;
		Bitmap background;
		private Bitmap branchLeft;
		private Bitmap branchRight;
		private Bitmap stars;
		private int width;
		private int height;
		private float offset = 0.5f;
		float backgroundX;
		private boolean visible;

		SakuraEngine() {
			setTouchEventsEnabled(true);
			prefs.registerOnSharedPreferenceChangeListener(this);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			visible = false;
			// Removing this Runnable stops the frame loop; the preference listener is dropped so a
			// later change cannot reload a destroyed engine.
			handler.removeCallbacks(this);
			prefs.unregisterOnSharedPreferenceChangeListener(this);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			if (visible)
				run();
			else
				handler.removeCallbacks(this);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			this.holder = holder;
			this.width = width;
			this.height = height;
			loadTheme();
			run();
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			visible = false;
			handler.removeCallbacks(this);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xStep, float yStep, int xPixels, int yPixels) {
			// Only stored; the next frame reads it when parallax is on.
			offset = xOffset;
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			PointF point = new PointF(event.getX(), event.getY());
			// A first touch or a new gesture starts the drag at the touch point, so the first
			// velocity is zero instead of a jump from the last gesture's end. For a down at x 120
			// then a move to 140, every sprite gets velocity x 20.
			if (drag.second == null
					|| event.getAction() == MotionEvent.ACTION_DOWN)
				drag.second = point;
			drag.first = drag.second;
			drag.second = point;
			for (SakuraPetal petal : petals) {
				petal.velocity.set(drag.second.x - drag.first.x,
						drag.second.y - drag.first.y);
				petal.onTouch(point.x, point.y);
			}
		}

		public void onSharedPreferenceChanged(SharedPreferences prefs,
				String key) {
			// Ignored until a surface has been seen, since loadTheme needs its width and height.
			if (holder != null && ("theme".equals(key) || "size".equals(key)))
				loadTheme();
		}

		private void loadTheme() {
			String theme = prefs.getString("theme", "Pink");
			// ScreenSize is set for this surface before its ratio and background size are read
			// below.
			ScreenSize.setLandscape(width > height);
			ScreenSize.fitBackground(width, height);
			ThemeResources.setTheme(theme);
			ThemeResources.setSizeMode(Integer.parseInt(prefs.getString(
					"size", "1")));
			ThemeResources.setPetalImages(theme);
			ThemeResources.setFlowerImages(theme);

			float ratio = ScreenSize.ratio;
			background = Bitmap.createScaledBitmap(BitmapFactory
					.decodeResource(getResources(), ThemeResources.backgroundRes),
					ScreenSize.backgroundWidth, ScreenSize.backgroundHeight, true);
			branchLeft = load(ThemeResources.branchLeftRes, ratio);
			branchRight = load(ThemeResources.branchRightRes, ratio);
			stars = load(ThemeResources.starsRes, ratio);

			Bitmap[] petalImages = { load(ThemeResources.petalLeftRes, ratio),
					load(ThemeResources.petalRightRes, ratio) };
			Bitmap[] flowerImages = { load(ThemeResources.flowerRes1, ratio),
					load(ThemeResources.flowerRes2, ratio),
					load(ThemeResources.flowerRes3, ratio) };
			petals.clear();
			// Petals take the two petal images in turn; flowers use i % 3 from i = 20, so they
			// start with the third flower image (20 % 3 = 2).
			for (int i = 0; i < PETALS + FLOWERS; i++) {
				SakuraPetal petal = new SakuraPetal();
				petal.side = i < PETALS ? 0 : 1;
				petal.bitmap = i < PETALS ? petalImages[i % 2]
						: flowerImages[i % 3];
				petal.paint = paint;
				petal.scale = ratio;
				petal.setFrames(petal.bitmap.getWidth(),
						petal.bitmap.getHeight());
				petal.reset(width, height);
				petals.add(petal);
			}
		}

		private Bitmap load(int res, float ratio) {
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), res);
			// Each side is kept at least 1 pixel, because createScaledBitmap rejects a zero size
			// when a small image meets a small ratio.
			return Bitmap.createScaledBitmap(bitmap,
					Math.max(1, (int) (bitmap.getWidth() * ratio)),
					Math.max(1, (int) (bitmap.getHeight() * ratio)), true);
		}

		// Draws one frame and, while visible, schedules the next (25 a second).
		public void run() {
			// Clears any pending frame first, so calling run from several callbacks never leaves
			// two loops running.
			handler.removeCallbacks(this);
			if (holder == null || background == null)
				return;
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				try {
					drawFrame(canvas);
				} finally {
					// The canvas is posted even if drawing throws.
					holder.unlockCanvasAndPost(canvas);
				}
			}
			if (visible)
				handler.postDelayed(this, 40);
		}

		private void drawFrame(Canvas canvas) {
			for (SakuraPetal petal : petals) {
				// Sprites move and are recycled before this frame draws them.
				petal.update();
				petal.recycleIfOffscreen(width, height);
			}
			float position = prefs.getBoolean("parallax", true) ? offset
					: Float.parseFloat(prefs.getString("parallax_pos", "0.5"));
			// Slides the wider background from its left edge at 0 to its right edge at 1; a
			// 1024-wide background on a 480-wide screen at position 1 gives -544.
			backgroundX = -position * (background.getWidth() - width);

			canvas.drawColor(Color.BLACK);
			canvas.drawBitmap(background, backgroundX, 0, paint);
			canvas.drawBitmap(stars, backgroundX, 0, paint);
			canvas.drawBitmap(branchLeft, backgroundX, 0, paint);
			// Aligns the right branch with the background's right edge, so both branches scroll
			// with it.
			canvas.drawBitmap(branchRight, backgroundX + background.getWidth()
					- branchRight.getWidth(), 0, paint);
			for (SakuraPetal petal : petals)
				petal.draw(canvas, petal.bitmap, petal.paint);
		}
	}
}
