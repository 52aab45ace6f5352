/*
 * List item click handler that reads the URL stored as the clicked row's tag and opens it in a
 * viewing activity through AdManager.app.
 */
package com.lanravo.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class AdManagerClosure12 implements AdapterView.OnItemClickListener {
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// If no activity can handle the URL, the exception is swallowed and the click does
		// nothing.
		try {
			String url = (String) view.getTag();
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			AdManager.app.startActivity(intent);

		} catch (ActivityNotFoundException e) {
		}
	}
}
