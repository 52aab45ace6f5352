/*
 * Fetches an XML ad feed into shared preferences and, on a counted turn, shows the cached ads as a
 * single-ad dialog, a paged four-row wall or a hand-off to the listener. init must run first,
 * since everything else reads the static context, prefs and image loader it sets. showAd filters
 * the cache through getAdList and picks the form of ad. The dialog and the wall share one
 * ImageLoader, and each new page replaces that loader's single listener, so image arrivals refresh
 * only the latest page.
 */
package com.lanravo.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

public class AdManager {
	static Context app;
	static SharedPreferences prefs;
	static ImageLoader imageLoader;
	/**
	 * Position in the dialog and page in the wall; each restarts at 0 whenever one is shown.
	 */
	static int currAd;
	static int currAdWall;
	/**
	 * While set, loadAd returns without counting the call.
	 */
	static boolean loading;

	private static String version;
	private static OnAdListener listener = new OnAdListener();
	private static boolean showTurn;

	public static void init(Context context, String adVersion) {
		app = context;
		version = adVersion;
		prefs = context.getSharedPreferences("lanravo_ads", Context.MODE_PRIVATE);
		imageLoader = new ImageLoader(context);
	}

	public static void setListener(OnAdListener adListener) {
		listener = adListener;
	}

	// Shows an ad on one call in every 100 / percent, starting with the first.
	public static void loadAd(int percent) {
		if (loading)
			return;
		// The count is read before the increment, so the first call shows. With percent 25 the
		// divisor is 4 and calls 0, 4, 8 show; with 30 the integer divisor is 3. percent must be 1
		// to 100, since 0 or anything above 100 makes the divisor zero.
		int count = prefs.getInt("ads_count", 0);
		prefs.edit().putInt("ads_count", count + 1).commit();
		showTurn = count % (100 / percent) == 0;
		loading = true;
		new LoadAdTask().execute(app.getString(R.string.ads_url) + version
				+ "/ads.xml");
	}

	/**
	 * Every line, the last included, ends in '\n'. A status other than 200 or any exception, such
	 * as a bad URL or a dropped connection, gives null.
	 */
	public static String retrieveStreamString(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url)
					.openConnection();
			try {
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
					return null;
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						connection.getInputStream(), "UTF-8"));
				StringBuilder body = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null)
					body.append(line).append('\n');
				return body.toString();
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			return null;
		}
	}

	static void showAd() {
		if (prefs.getString("ads_cache", "").equals("")) {
			listener.failToLoad();
			return;
		}
		// Not null here, since getAdList returns null only for an empty cache. The list callbacks
		// fire even off turn; after them, four or more ads make a wall and one to three a dialog.
		ArrayList<AdItem> adList = getAdList();
		listener.adCacheLoaded();
		listener.adListloaded(adList);
		if (!showTurn)
			listener.adNotShowed();
		else if (adList.size() == 0)
			listener.loadThirdPartyAd();
		else if (adList.size() >= 4)
			showAdWall(adList);
		else
			showAdDialog(adList);
	}

	static NodeList parse(String xml, String tag) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(xml)))
				.getElementsByTagName(tag);
	}

	/**
	 * Searches descendants at any depth, so absent and empty tags both read as "".
	 */
	static String text(Element element, String tag) {
		NodeList nodes = element.getElementsByTagName(tag);
		return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent()
				.trim();
	}

	// The cached feed's ads that have not expired and fit this SDK.
	public static ArrayList<AdItem> getAdList() {
		String cache = prefs.getString("ads_cache", "");
		if (cache.equals(""))
			return null;
		ArrayList<AdItem> adList = new ArrayList<AdItem>();
		String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US)
				.format(new Date());
		// Any failure, such as malformed XML or a non-numeric SDK bound, ends the loop and returns
		// the ads kept so far.
		try {
			NodeList ads = parse(cache, "ad");
			for (int i = 0; i < ads.getLength(); i++) {
				AdItem ad = new AdItem();
				// Each public field is filled from the child tag of the same name, so every such
				// field must be a String.
				for (Field field : AdItem.class.getFields())
					field.set(ad, text((Element) ads.item(i), field.getName()));
				// Zero-padded yyyy-MM-dd dates compare correctly as text. An ad expiring today
				// stays, and an empty expire never expires.
				if (!ad.expire.equals("") && ad.expire.compareTo(today) < 0)
					continue;
				// Both SDK bounds are inclusive; an empty bound is not checked.
				if (!ad.sdkmin.equals("")
						&& Build.VERSION.SDK_INT < Integer.parseInt(ad.sdkmin))
					continue;
				if (!ad.sdkmax.equals("")
						&& Build.VERSION.SDK_INT > Integer.parseInt(ad.sdkmax))
					continue;
				adList.add(ad);
			}
		} catch (Exception e) {
		}
		return adList;
	}

	public static ImageLoader getImageLoader() {
		return imageLoader;
	}

	public static Bitmap getAdImageFromCache(String url) {
		return BitmapFactory.decodeFile(imageLoader.getCacheFile(url)
				.getPath());
	}

	private static boolean hasAds() {
		ArrayList<AdItem> adList = getAdList();
		// A missing cache and a fully filtered list both count as no ads.
		return adList != null && adList.size() > 0;
	}

	public static boolean showAdActivity(Activity activity) {
		if (!hasAds())
			return false;
		activity.startActivity(new Intent(activity, AdActivity.class));
		return true;
	}

	public static boolean maybeShowAdActivityAtEnd(Activity activity) {
		if (!hasAds())
			return false;
		Popup.createAdPopup(activity,
				activity.getString(R.string.more_app_title_label),
				new AdManagerClosure2(activity)).show();
		return true;
	}

	private static void showAdDialog(ArrayList<AdItem> adList) {
		currAd = 0;
		AdItem ad = adList.get(0);
		View layout = LayoutInflater.from(app).inflate(R.layout.popup, null);
		AlertDialog adDialog = new AlertDialog.Builder(app).setTitle(ad.name)
				.setView(layout)
				.setPositiveButton(R.string.ok_title_label,
						new AdManagerClosure3(ad.url))
				.setNegativeButton(R.string.skip_title_label,
						new AdManagerClosure4()).create();
		((TextView) layout.findViewById(R.id.ad_description))
				.setText(ad.description);
		layout.findViewById(R.id.next_btn).setOnClickListener(
				new AdManagerClosure7(adDialog, adList));
		layout.findViewById(R.id.prev_btn).setOnClickListener(
				new AdManagerClosure8(adDialog, adList));
		adDialog.setOnShowListener(new AdManagerClosure5(ad.image));
		// Replacing the loader's one listener points image arrivals at this dialog.
		imageLoader.setListener(new AdManagerClosure6(adDialog, ad.image));
		adDialog.show();
		listener.adShowed();
	}

	static void updateAd(AdItem ad, AlertDialog adDialog) {
		adDialog.setTitle(ad.name);
		((TextView) adDialog.findViewById(R.id.ad_description))
				.setText(ad.description);
		((ImageView) adDialog.findViewById(R.id.ad_image))
				.setImageBitmap(imageLoader.getImage(ad.image));
		// Replaced so the button opens the ad now shown.
		adDialog.setButton(DialogInterface.BUTTON_POSITIVE,
				app.getString(R.string.ok_title_label), new AdManagerClosure9(
						ad.url));
		// Set before the load so this ad's image reaches this dialog. The bitmap set above is null
		// until that image has been loaded once.
		imageLoader.setListener(new AdManagerClosure6(adDialog, ad.image));
		imageLoader.loadImage(ad.image, ad.image);
	}

	private static void showAdWall(ArrayList<AdItem> adList) {
		currAdWall = 0;
		// showAd calls this only with four or more ads, so the first page exists. The copy lets
		// paging change it without touching adList.
		ArrayList<AdItem> adWallList = new ArrayList<AdItem>(adList.subList(0,
				4));
		View layout = LayoutInflater.from(app).inflate(R.layout.wall, null);
		AlertDialog adDialog = new AlertDialog.Builder(app)
				.setTitle(R.string.app_wall_title_label).setView(layout)
				.setNegativeButton(R.string.skip_title_label,
						new AdManagerClosure11()).create();
		ListView listView = (ListView) layout.findViewById(R.id.ad_list);
		listView.setAdapter(new FileListAdapter(app, R.layout.wall_item,
				adWallList));
		listView.setOnItemClickListener(new AdManagerClosure12());
		ImageButton nextBtn = (ImageButton) layout.findViewById(R.id.next_btn);
		ImageButton prevBtn = (ImageButton) layout.findViewById(R.id.prev_btn);
		nextBtn.setOnClickListener(new AdManagerClosure15(adDialog, adList,
				adWallList, nextBtn, prevBtn));
		prevBtn.setOnClickListener(new AdManagerClosure16(adDialog, adList,
				adWallList, nextBtn, prevBtn));
		prevBtn.setEnabled(false);
		adDialog.setOnShowListener(new AdManagerClosure13(adWallList));
		imageLoader.setListener(new AdManagerClosure14(adDialog));
		adDialog.show();
		listener.adWallShowed();
	}

	static void updateAdWall(ArrayList<AdItem> adWallList, AlertDialog adDialog) {
		ListView listView = (ListView) adDialog.findViewById(R.id.ad_list);
		listView.setAdapter(new FileListAdapter(app, R.layout.wall_item,
				adWallList));
		listView.setOnItemClickListener(new AdManagerClosure17());
		imageLoader.setListener(new AdManagerClosure18(adDialog));
		// Each row's image loads with its position as id, 0 to 3 on a full page, after the
		// listener is set.
		for (int i = 0; i < adWallList.size(); i++)
			imageLoader.loadImage(adWallList.get(i).image,
					Integer.valueOf(i));
	}
}
