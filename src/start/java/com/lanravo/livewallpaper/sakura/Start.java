// The start: runs the app in its host, Robolectric, against the ad server's stand-in.
// It opens the launcher activity, prints its buttons and writes what it shows to
// target/launcher.png, then a frame of the wallpaper engine to target/sakura.png.
package com.lanravo.livewallpaper.sakura;

import static org.robolectric.Shadows.shadowOf;

import adsserver.AdsServer;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Native graphics mode makes canvas drawing produce real pixels, so the PNG files hold what the
 * views and the engine actually drew.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	// A surface holder whose canvas draws into a bitmap.
	public static class CanvasHolder extends ShadowSurfaceView.FakeSurfaceHolder {
		public final Bitmap bitmap;

		public CanvasHolder(int width, int height) {
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		}

		@Override
		public Canvas lockCanvas() {
			return new Canvas(bitmap);
		}
	}

	@Test
	public void start() throws Exception {
		// The ad server starts before the launcher, so requests the app makes while it starts up
		// find the server already running.
		AdsServer.start(new File("stubs/ads-server"));
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lanravo.livewallpaper.sakura");
		// setup() takes the activity through create, start and resume until it is visible; the
		// class comes from the launch intent rather than a fixed name.
		Activity launcher = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class),
				launch).setup().get();
		// Two seconds in all: each idle runs the main-looper work that is due by then, and each
		// real sleep lets other threads progress and post their results back.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(100);
		}
		View root = launcher.getWindow().getDecorView();
		printButtons(root);
		save(draw(root), "target/launcher.png");

		CanvasHolder holder = new CanvasHolder(480, 800);
		// The engine is driven by hand: it is created with the holder, given its surface size,
		// then made visible, and the two-second idle lets it draw.
		WallpaperService.Engine engine = Robolectric.setupService(Sakura.class).onCreateEngine();
		engine.onCreate(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
		engine.onVisibilityChanged(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		save(holder.bitmap, "target/sakura.png");
		engine.onDestroy();
	}

	static void printButtons(View view) {
		// isShown also needs every ancestor to be visible, so hidden buttons are skipped; every
		// ViewGroup is walked depth-first.
		if (view instanceof Button && view.isShown())
			System.out.println("Button: " + ((Button) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printButtons(((ViewGroup) view).getChildAt(i));
	}

	static Bitmap draw(View root) {
		// EXACTLY specs fix the decor view at 480x800 whatever its content asks for, and layout
		// must follow measure before draw.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		return bitmap;
	}

	static void save(Bitmap bitmap, String path) throws Exception {
		FileOutputStream out = new FileOutputStream(path);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Wrote " + path);
	}
}
