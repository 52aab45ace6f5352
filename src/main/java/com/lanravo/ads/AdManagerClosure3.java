/*
 * When the dialog button is pressed, opens the ad url with an ACTION_VIEW intent flagged so the
 * opened activity is not kept in the history stack, and ignores the case where no app can handle
 * it.
 */
package com.lanravo.ads;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class AdManagerClosure3 implements DialogInterface.OnClickListener {

	private final String url;

	AdManagerClosure3(final String url) {
		this.url = url;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		try {
			final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			AdManager.app.startActivity(intent);
		} catch (final ActivityNotFoundException e) {
		}
	}


}
