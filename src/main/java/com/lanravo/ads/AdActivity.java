/*
 * Shows the ads from AdManager as a list and opens an ad's link when its row is tapped; the close
 * button finishes the activity. After filling the list, onCreate points the shared image loader at
 * a listener that refreshes this adapter, then requests each ad's image, passing the image value
 * as both source and id.
 */
package com.lanravo.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class AdActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wall_activity);

		ArrayList<AdItem> ads = AdManager.getAdList();
		FileListAdapter adapter = new FileListAdapter(this,
				R.layout.wall_activity_item, ads);
		ListView adList = (ListView) findViewById(R.id.ad_list);
		adList.setAdapter(adapter);
		adList.setOnItemClickListener(this);
		findViewById(R.id.close_btn).setOnClickListener(this);

		AdManager.imageLoader.setListener(new AdActivityImageListener(adapter));
		for (AdItem ad : ads)
			AdManager.imageLoader.loadImage(ad.image, ad.image);
	}

	public void onClick(View view) {
		finish();
	}

	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		try {
			// The link is read from the tapped row's tag, so the adapter must store a String
			// there; if no activity can view the link, the tap does nothing.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse((String) view.getTag())));
		} catch (ActivityNotFoundException e) {
		}
	}
}
