/*
 * A settings row that shows a fixed layout and, on a tap, has the system open the address in url.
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

public class PreferenceIvyLeaf extends Preference implements
		OnPreferenceClickListener {
	private String url = "https://play.google.com/store/apps/details?id=com.lanravo.livewallpaper.ivyleaf";

	public PreferenceIvyLeaf(Context context) {
		this(context, null);
	}

	public PreferenceIvyLeaf(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Both constructors pass through here, so the row always listens to its own clicks.
		setOnPreferenceClickListener(this);
	}

	protected View onCreateView(ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null root the view comes back detached and parent is left unused.
		View layout = inflater.inflate(R.layout.preference_ivyleaf, null);
		return layout;
	}

	public boolean onPreferenceClick(Preference preference) {
		boolean openOK = false;
		try {
			Intent openURL = new Intent(android.content.Intent.ACTION_VIEW,
					Uri.parse(url));
			// Returns true when an app starts; if none can handle the view intent, the catch
			// returns false instead.
			getContext().startActivity(openURL);
			openOK = true;
		} catch (ActivityNotFoundException ex) {
			openOK = false;
		}
		return openOK;
	}
}
