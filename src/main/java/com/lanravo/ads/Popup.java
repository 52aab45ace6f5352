/*
 * Builds an ad dialog that tells a listener whether the user accepted it or cancelled it.
 * createAdPopup sends taps on both the root view and the close button to onClick, and registers
 * the dialog as its own cancel listener.
 */
package com.lanravo.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class Popup extends Dialog implements View.OnClickListener,
		DialogInterface.OnCancelListener {

	/**
	 * Both callbacks do nothing by default, so a subclass overrides only the ones it needs.
	 */
	public static class OnAdPopupListener {
		public void onClick() {
		}

		public void onCancel() {
		}
	}

	private final OnAdPopupListener listener;

	Popup(Context context, OnAdPopupListener listener) {
		super(context);
		this.listener = listener;
	}

	// A tap on the popup accepts it; its close button or back cancels it.
	public static Popup createAdPopup(Context context, String title,
			OnAdPopupListener listener) {
		Popup popup = new Popup(context, listener);
		popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
		popup.setContentView(R.layout.popup_ad);
		((TextView) popup.findViewById(R.id.ad_title)).setText(title);
		popup.findViewById(R.id.ad_root).setOnClickListener(popup);
		popup.findViewById(R.id.close_btn).setOnClickListener(popup);
		popup.setOnCancelListener(popup);
		return popup;
	}

	public void onClick(View view) {
		if (view.getId() == R.id.close_btn) {
			// cancel() rather than dismiss() makes onCancel report the close button just as it
			// reports back.
			cancel();
			return;
		}
		dismiss();
		listener.onClick();
	}

	public void onCancel(DialogInterface dialog) {
		listener.onCancel();
	}
}
