package com.lanravo.ads;

import android.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;

class AdManagerClosure7 implements View.OnClickListener {

	private final AlertDialog adDialog;
	private final ArrayList<AdItem> adList;

	AdManagerClosure7(final AlertDialog adDialog2, final ArrayList<AdItem> adList2) {
		adDialog = adDialog2;
		adList = adList2;
	}

	@Override
	public void onClick(final View v) {
		if (adDialog != null) {
			AdManager.currAd = AdManager.currAd + 1;
			if (AdManager.currAd >= adList.size()) {
				AdManager.currAd = 0;
			}
			AdItem ail = adList.get(AdManager.currAd);
			AdManager.updateAd(ail, adDialog);
		}
	}

}
