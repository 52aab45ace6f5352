/*
 * A launcher screen with four buttons: start the wallpaper, open its settings, open a developer
 * page and open an upgrade listing, plus an ad banner, a sponsor button and a new-app slot.
 * onCreate routes all four buttons to one click handler that switches on the view id, then sets up
 * ads before the new-app area. Pressing back first lets AdManager try to show an end screen, and
 * the activity finishes itself only when none is shown.
 */
package com.lanravo.livewallpaper.sakura;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebViewDatabase;
import android.widget.Button;
import android.widget.Toast;

import com.appbrain.b_2;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.lanravo.ads.AdManager;
import com.lanravo.ads.NewAppManager;

public class AppLauncherInfo extends Activity implements OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestFeature has to run before setContentView, or the framework throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.applauncher);

		View button = findViewById(R.id.set_wallpaper);
		button.setOnClickListener(this);

		button = findViewById(R.id.wallpaper_setting);
		button.setOnClickListener(this);

		button = findViewById(R.id.app_lanravo);
		button.setOnClickListener(this);

		button = findViewById(R.id.upgrade);
		button.setOnClickListener(this);

		setupAds();
		setupNewApp();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * When maybeShowAdActivityAtEnd returns true the activity stays open; only on false does
	 * b_2.a().a(this) run, followed by finish.
	 */
	public void onBackPressed() {
		if (!AdManager.maybeShowAdActivityAtEnd(this)) {
			b_2.a().a(this);
			finish();
		}

	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.upgrade:
			try {
				final Intent intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=com.lanravo.livewallpaper.sakurapro"));

				startActivity(intent);
			} catch (ActivityNotFoundException e) {
			}
			break;
		case R.id.set_wallpaper:
			// From API 16 the preview can be opened directly for the Sakura wallpaper component.
			// Older releases only offer the general chooser, so a toast tells the user which entry
			// to pick there.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				try {
					Intent intent = new Intent();
					ComponentName comp = new ComponentName(this, Sakura.class);
					intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
					intent.putExtra(
							WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
							comp);
					this.startActivity(intent);
					// Finishing only after the launch succeeds takes this screen off the back
					// stack; a failed launch is caught and leaves it open.
					finish();
				} catch (ActivityNotFoundException e) {
				}
				break;
			} else {
				// Toast to instruct to select live wallpaper after picker opens
				Toast.makeText(this, R.string.choose_app, Toast.LENGTH_LONG)
						.show();
				try {
					Intent intent = new Intent();
					intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
					this.startActivity(intent);
					finish();
				} catch (ActivityNotFoundException e) {
				}
			}
			break;
		case R.id.wallpaper_setting:
			try {
				final Intent intent = new Intent(this, Settings.class);

				startActivity(intent);
			} catch (ActivityNotFoundException e) {
			}
			break;
		case R.id.app_lanravo:
			try {
				final Intent intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/developer?id=Lanravo"));

				startActivity(intent);
			} catch (ActivityNotFoundException e) {
			}
			break;
		default:
			break;
		}
	}

	/**
	 * b_2.a(this) is called before anything else here. The banner gets a request only when a
	 * WebViewDatabase instance is returned. AdManager is initialised with "v2" before its listener
	 * is set and loadAd(30) is called, and the sponsor button is then made visible with its label
	 * and click handler.
	 */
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
		AdManager.setListener(new AppLauncherInfoAdListener(this));
		AdManager.loadAd(30);

		Button sponsor = (Button) findViewById(R.id.sponsor);
		sponsor.setVisibility(View.VISIBLE);
		sponsor.setText(R.string.app_wall_title_label);
		sponsor.setOnClickListener(new AppLauncherInfoAdClickListener(this));
	}

	/**
	 * The new-app slot is hidden before loading starts, and the listener is registered before load
	 * so that it is in place for any result.
	 */
	private void setupNewApp() {
		findViewById(R.id.new_app).setVisibility(View.GONE);

		NewAppManager.setListener(new AppLauncherInfoNewAppListener(this));
		NewAppManager.load(this, "default", 25);
	}
}
