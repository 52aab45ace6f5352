package com.lanravo.livewallpaper.sakura;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class SettingWidget extends AppWidgetProvider {

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {

		RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
				R.layout.widget);

		int appWidgetId = appWidgetIds[0];

		// Create an intent to launch Settings
		Intent intent = new Intent(context, Settings.class);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		PendingIntent pendingIntent = PendingIntent.getActivity(context,
				appWidgetId, intent, 0
		/* no flags */
		);

		// Attach an on-click listener to the button
		remoteViews.setOnClickPendingIntent(R.id.imageButton, pendingIntent);

		// Tell the AppWidgetManager to perform an update on the app widgets
		appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
		super.onUpdate(context, appWidgetManager, appWidgetIds);
	}
}
