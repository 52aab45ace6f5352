/*
 * Loads a list of apps off the main thread by fetching the text at the given address and parsing
 * its app elements. Each element becomes one AppItem with a name, a link and a fetched icon
 * bitmap. The listener gets the result on the main thread, or null if there are no app elements or
 * any step throws.
 */
package com.lanravo.ads;

import android.os.AsyncTask;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class LoadNewAppTask extends AsyncTask<String, Void, NewAppManager.AppItem[]> {

	private final NewAppManager.OnNewAppListener listener;

	LoadNewAppTask(NewAppManager.OnNewAppListener listener) {
		this.listener = listener;
	}

	@Override
	protected NewAppManager.AppItem[] doInBackground(String... input) {
		try {
			NodeList apps = AdManager.parse(
					AdManager.retrieveStreamString(input[0]), "app");
			if (apps.getLength() == 0)
				return null;
			NewAppManager.AppItem[] items = new NewAppManager.AppItem[apps
					.getLength()];
			for (int i = 0; i < items.length; i++) {
				Element app = (Element) apps.item(i);
				items[i] = new NewAppManager.AppItem();
				items[i].name = AdManager.text(app, "name");
				items[i].url = AdManager.text(app, "url");
				items[i].bitmap = ImageLoader.fetch(AdManager.text(app, "icon"));
			}
			return items;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(NewAppManager.AppItem[] items) {
		listener.loaded(items);
	}
}
