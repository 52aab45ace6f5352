/*
 * A clickable preference row that shows a dedicated layout and opens a store listing in an app
 * that handles web links. The constructor chain registers the row as its own listener, so the
 * click handling below is active as soon as the row exists.
 */
package com.lanravo.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PreferenceWaterWave extends Preference implements
		OnPreferenceClickListener {
	private String url = "https://play.google.com/store/apps/details?id=com.lanravo.livewallpaper.waterwave";

	public PreferenceWaterWave(Context context) {
		this(context, null);
	}

	public PreferenceWaterWave(Context context, AttributeSet atts) {
		super(context, atts);

		this.setOnPreferenceClickListener(this);
	}

	protected View onCreateView(ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.preference_waterwave, null);
		return layout;
	}

	/**
	 * True means the intent was sent; a missing handler is caught and turned into false.
	 */
	public boolean onPreferenceClick(Preference preference) {
		try {
			Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

			this.getContext().startActivity(browse);

			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}
}
