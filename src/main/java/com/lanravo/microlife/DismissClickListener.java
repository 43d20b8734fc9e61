/*
 * Dismisses the dialog it is attached to, whichever item or button was clicked.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	final GuangChang activity;
	DismissClickListener(GuangChang activity){
		this.activity=activity;
	}
	public final void onClick(DialogInterface dialog, int itemId) {
		dialog.dismiss();
	}
	
}
