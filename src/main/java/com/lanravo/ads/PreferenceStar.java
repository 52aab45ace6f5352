/*
 * Preference row that inflates a fixed layout and fires a view intent for a hard-coded app-store
 * listing URL when tapped. It acts as its own click listener.
 */
package com.lanravo.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PreferenceStar
	extends Preference
	implements Preference.OnPreferenceClickListener
{
	private String url = "https://play.google.com/store/apps/details?id=com.lanravo.livewallpaper.star";

	public PreferenceStar(Context context)
	{
		this(context, null);
	}

	public PreferenceStar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Needed so that taps reach onPreferenceClick below.
		setOnPreferenceClickListener(this);
	}

	protected View onCreateView(ViewGroup parent)
	{
		LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The parent is ignored because the root is null, so the root's layout_ attributes are not
		// applied.
		View view = layoutInflater.inflate(R.layout.preference_star, null);
		return view;
	}

	public boolean onPreferenceClick(Preference preference)
	{
		// Stays false if no activity can open the URL, since the exception is caught silently.
		boolean result = false;
		try
		{
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			getContext().startActivity(intent);
			result = true;
		}
		catch (ActivityNotFoundException e)
		{
		}
		return result;
	}
}
