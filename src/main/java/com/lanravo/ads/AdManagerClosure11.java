/*
 * Dialog button handler that only cancels the dialog it was clicked in.
 */
package com.lanravo.ads;

import android.content.DialogInterface;

class AdManagerClosure11 implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
