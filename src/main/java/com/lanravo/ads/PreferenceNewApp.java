/*
 * Ad row built in code from a title, optional info text, optional bitmap and target URL.
 * onCreateView picks one of four layouts depending on whether info is empty and whether an image
 * exists, then fills in the title, info and icon. A tap opens the URL through a view intent unless
 * the URL is empty.
 */
package com.lanravo.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class PreferenceNewApp
	extends Preference
	implements Preference.OnPreferenceClickListener
{
	private String url = "";
	private String title = "";
	private String info = "";
	private Bitmap image;

	/**
	 * When inflated from XML, every field keeps its empty default, so the row shows no title or
	 * image and taps do nothing.
	 */
	public PreferenceNewApp(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOnPreferenceClickListener(this);
	}

	public PreferenceNewApp(Context context, String title, Bitmap image, String url)
	{
		super(context, null);
		this.title = title;
		this.image = image;
		this.url = url;
		setOnPreferenceClickListener(this);
	}

	public PreferenceNewApp(Context context, String title, String info, Bitmap image, String url)
	{
		super(context, null);
		this.title = title;
		this.info = info;
		this.image = image;
		this.url = url;
		setOnPreferenceClickListener(this);
	}

	protected View onCreateView(ViewGroup parent)
	{
		LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = null;
		// Info must be non-null here because equals is called on it. For example, info "" with no
		// image picks preference_ad2, while non-empty info with an image picks preference_ad3.
		if (info.equals(""))
		{
			int idView = image != null ? R.layout.preference_ad : R.layout.preference_ad2;
			view = layoutInflater.inflate(idView, null);
		}
		else
		{
			int idView = image != null ? R.layout.preference_ad3 : R.layout.preference_ad4;
			view = layoutInflater.inflate(idView, null);
			TextView textView = (TextView)view.findViewById(R.id.info);
			textView.setText(info);
		}
		// Every chosen layout needs a title view. The icon view is looked up only when an image
		// was supplied.
		TextView textView = (TextView)view.findViewById(R.id.title);
		textView.setText(title);
		if (image != null)
		{
			ImageView imageView = (ImageView)view.findViewById(R.id.icon);
			imageView.setImageBitmap(image);
		}
		return view;
	}

	public boolean onPreferenceClick(Preference preference)
	{
		boolean result = false;
		if (!url.equals(""))
		{
			try
			{
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				// The launched activity is left out of the history stack once the user navigates
				// away. setFlags replaces any flags the intent already had.
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				getContext().startActivity(intent);
				result = true;
			}
			catch (ActivityNotFoundException e)
			{
			}
		}
		return result;
	}
}
