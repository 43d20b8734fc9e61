/*
 * Closes the progress dialog and raises the manager's cancelled flag, which stops DownloadTask's
 * loop after its current chunk.
 */
package com.lanravo.update;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener
{
	final UpdateManager manager;
	
	CancelClickListener(UpdateManager manager)
	{
		this.manager = manager;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		manager.cancelled = true;
	}

}
