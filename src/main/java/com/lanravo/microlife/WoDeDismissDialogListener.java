/*
 * Dialog button handler that only closes the dialog whose button was pressed, whichever button it
 * is.
 */
package com.lanravo.microlife;

import android.content.DialogInterface;

final class WoDeDismissDialogListener implements android.content.DialogInterface.OnClickListener
{
	WoDeDismissDialogListener(WoDe weDeActivity)
	{
		this.weDeActivity = weDeActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}

	final WoDe weDeActivity;
}
