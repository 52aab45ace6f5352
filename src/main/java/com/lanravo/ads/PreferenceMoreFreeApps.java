/*
 * A settings row whose title is drawn at random from three string resources when the row is built.
 * The onCreateView method then writes that title into the inflated layout; the row sets no click
 * handling of its own.
 */
package com.lanravo.ads;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Random;

public class PreferenceMoreFreeApps extends Preference {
	/**
	 * Both constructors overwrite this default, so it is never shown.
	 */
	int title = R.string.app_wall_title_label;

	public PreferenceMoreFreeApps(Context context) {
		super(context, null);
		// nextInt(3) yields 0, 1 or 2. A 1 picks wall3, a 2 picks wall4, and 0 falls to wall2,
		// each about one time in three.
		int i = new Random().nextInt(3);
		if (i == 1)
			title = R.string.app_wall3_title_label;
		else if (i == 2)
			title = R.string.app_wall4_title_label;
		else
			title = R.string.app_wall2_title_label;
	}

	public PreferenceMoreFreeApps(Context context, AttributeSet attrs) {
		super(context, attrs);
		int i = new Random().nextInt(3);
		if (i == 1)
			title = R.string.app_wall3_title_label;
		else if (i == 2)
			title = R.string.app_wall4_title_label;
		else
			title = R.string.app_wall2_title_label;
	}

	protected View onCreateView(ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.preference_morefreeapps, null);
		// The layout needs a view with id title, or setText fails on null. The title drawn at
		// construction is reused each time the view is inflated.
		TextView titleView = (TextView) layout.findViewById(R.id.title);
		titleView.setText(title);
		return layout;
	}
}
