/*
 * Background task that fetches ad XML from the first argument's URL into preferences at most once
 * per request window, then asks AdManager to show the ad and clears its loading flag. Inside the
 * window it reports success only when a cache exists.
 */
package com.lanravo.ads;

import android.content.SharedPreferences;
import android.os.AsyncTask;

class LoadAdTask extends AsyncTask<String, Void, Boolean> {

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected Boolean doInBackground(String... input) {
		try {
			long requestTime = AdManager.prefs.getLong("ads_request_time", 0);
			long currentTime = System.currentTimeMillis();

			if (currentTime < 0) {
				AdManager.retrieveStreamString(input[0]);
			}

			if (requestTime <= currentTime) {
				String xmlString = AdManager.retrieveStreamString(input[0]);
				// the next request is scheduled four hours ahead
				if (xmlString == null) {
					SharedPreferences.Editor editor = AdManager.prefs.edit();
					// A failed fetch clears the cache yet still pushes the next request out by the
					// same window.
					editor.putString("ads_cache", "");
					editor.putLong("ads_request_time", currentTime + 14400000L);
					editor.commit();
					return false;
				}
				SharedPreferences.Editor editor = AdManager.prefs.edit();
				editor.putString("ads_cache", xmlString);
				editor.putLong("ads_request_time", currentTime + 14400000L);
				editor.commit();
			} else {
				// Still inside the window, for example requested one hour ago, so only the stored
				// cache counts.
				String cache = AdManager.prefs.getString("ads_cache", "");
				if (cache.equals("")) {
					return false;
				}
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	@Override
	protected void onPostExecute(final Boolean success) {
		// The result is ignored: showAd runs whether or not loading succeeded.
		AdManager.showAd();
		AdManager.loading = false;
	}


}
