/*
 * Handles the ad wall's next-page button: moves the shared page start forward by four, refills
 * adWallList with that slice of adList, redraws the dialog and then sets which paging buttons are
 * enabled.
 */
package com.lanravo.ads;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import java.util.ArrayList;

class AdManagerClosure15 implements View.OnClickListener {

	private final AlertDialog adDialog;
	private final ArrayList<AdItem> adList;
	private final ArrayList<AdItem> adWallList;
	private final ImageButton nextBtn;
	private final ImageButton prevBtn;

	AdManagerClosure15(final AlertDialog adDialog, final ArrayList<AdItem> adList, final ArrayList<AdItem> adWallList,
			final ImageButton nextBtn, final ImageButton prevBtn) {
		this.adDialog = adDialog;
		this.adList = adList;
		this.adWallList = adWallList;
		this.nextBtn = nextBtn;
		this.prevBtn = prevBtn;
	}

	@Override
	public void onClick(final View v) {
		if (adDialog != null) {
			// the ad wall shows pages of four ads
			AdManager.currAdWall = AdManager.currAdWall + 4;
			if (AdManager.currAdWall < adList.size()) {
				int endPosition = AdManager.currAdWall + 4;
				// The slice end is clamped to the list size: with 10 ads and start 8, end is 10,
				// giving a two-ad last page.
				endPosition = endPosition > adList.size() ? adList.size() : endPosition;
				final ListView listView = (ListView) adDialog.findViewById(R.id.ad_list);
				listView.setAdapter(null);
				if (adWallList != null) {
					adWallList.clear();
				}
				for (int i = AdManager.currAdWall; i < endPosition; i++) {
					final AdItem ad = adList.get(i);
					// Null entries are skipped, so a page can hold fewer than four ads.
					if (ad != null) {
						adWallList.add(ad);
					}
				}

				AdManager.updateAdWall(adWallList, adDialog);
			} else {
				// A start at or past the end is undone, so the wall stays on its current page.
				AdManager.currAdWall = AdManager.currAdWall - 4;
			}

			nextBtn.setEnabled(true);
			prevBtn.setEnabled(true);

			// Next is disabled once no ads lie beyond this page: start 8 with 10 ads gives 12 >=
			// 10.
			if (AdManager.currAdWall + 4 >= adList.size()) {
				nextBtn.setEnabled(false);
			}
		}

	}


}
