/*
 * A settings entry that draws its own inflated layout instead of the standard preference row and,
 * when tapped, asks the system to open a fixed web address in whichever app handles it. The
 * constructor registers the preference as its own click listener, so a tap leads straight to the
 * view intent.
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

public class PreferenceLookoutStars extends Preference implements Preference.OnPreferenceClickListener
{
  private String url = "http://tracking.example/aff_c?offer_id=4&aff_id=AFFILIATE_ID&aff_sub=Publisher&aff_sub2=StarsLW&aff_sub3=Lookout_Message_2&source=Partner";

  public PreferenceLookoutStars(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    // Registering itself here is what routes taps to onPreferenceClick.
    setOnPreferenceClickListener(this);
  }

  @Override
  protected View onCreateView(ViewGroup parent) {
		final LayoutInflater inflater = (LayoutInflater) 
				getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View layout = inflater.inflate(AdLayouts.lookoutMessage2, null);
		return layout;
  }
  
  @Override
  public boolean onPreferenceClick(Preference preference) {
		boolean opened = false;
		try {
			final Intent intent = new Intent(Intent.ACTION_VIEW, 
					Uri.parse(url));
			// If no installed app can view the URI, ActivityNotFoundException skips the next line,
			// so the click is reported as unhandled by returning false.
			getContext().startActivity(intent);
			opened = true;
		} catch (ActivityNotFoundException e) {}
		return opened;
  }
}
