/*
 * Item click handler that opens the clicked row's tagged URL through AdManager.app with no history
 * entry, and ignores a missing handler.
 */
package com.lanravo.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class AdManagerClosure17 implements AdapterView.OnItemClickListener {

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int pos, final long id) {
		try {
			// Rows built by FileListAdapter carry their ad URL as the view tag.
			final String url = (String) view.getTag();
			final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			AdManager.app.startActivity(intent);
		} catch (final ActivityNotFoundException e) {
		}

	}
}
