/*
 * Steps the shared current-ad index backward and redraws the dialog with that ad, wrapping from
 * the first ad to the last.
 */
package com.lanravo.ads;

import android.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;

class AdManagerClosure8 implements View.OnClickListener {

	private final AlertDialog adDialog;
	private final ArrayList<AdItem> adList;

	AdManagerClosure8(final AlertDialog adDialog, final ArrayList<AdItem> adList) {
		this.adDialog = adDialog;
		this.adList = adList;
	}

	@Override
	public void onClick(final View v) {
		if (adDialog != null) {
			AdManager.currAd = AdManager.currAd - 1;
			if (AdManager.currAd < 0) {
				// With 3 ads, index 0 minus 1 gives -1, which wraps to 2.
				AdManager.currAd = adList.size() - 1;
			}
			AdItem ad = adList.get(AdManager.currAd);
			AdManager.updateAd(ad, adDialog);
		}
	}

}
