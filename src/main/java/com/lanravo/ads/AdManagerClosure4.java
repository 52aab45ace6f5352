/*
 * Dialog button handler that cancels its dialog whatever button was pressed.
 */
package com.lanravo.ads;

import android.content.DialogInterface;

class AdManagerClosure4 implements DialogInterface.OnClickListener {

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.cancel();
	}


}
