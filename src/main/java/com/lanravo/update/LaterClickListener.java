/*
 * Handles the postpone button of the update prompt: it stores the current time under
 * checkVersionTime in the default shared preferences, then closes the dialog.
 */
package com.lanravo.update;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

final class LaterClickListener implements DialogInterface.OnClickListener
{

	final UpdateManager manager;
	
	LaterClickListener(UpdateManager manager)
	{
		this.manager = manager;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(manager.context);
		Editor editor = pref.edit();
		editor.putLong("checkVersionTime", System.currentTimeMillis());
		// commit writes synchronously, before dismiss runs.
		editor.commit();
		dialog.dismiss();
	}
}
