/*
 * Handles the positive button of the update prompt. It closes the prompt and stores
 * checkVersionTime as the postpone button does, then shows a progress dialog inflated from
 * R.layout.progress_dialog and starts DownloadTask.
 */
package com.lanravo.update;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.lanravo.microlife.R;

final class UpgradeClickListener implements DialogInterface.OnClickListener
{
	final UpdateManager manager;
	
	UpgradeClickListener(UpdateManager manager)
	{
		this.manager = manager;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();	
		
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(manager.context);
		Editor editor = pref.edit();
		editor.putLong("checkVersionTime", System.currentTimeMillis());
		editor.commit();
		
		AlertDialog.Builder builder = new AlertDialog.Builder(manager.context);							
		builder.setTitle("软件版本更新");
		LayoutInflater inflater = LayoutInflater.from(manager.context);
		View v = inflater.inflate(R.layout.progress_dialog, null);
		// The bar must be assigned before the thread starts, because ProgressHandler updates it on
		// every message 1.
		manager.progressBar = (ProgressBar) v.findViewById(R.id.progress);
		builder.setView(v);            
		builder.setNegativeButton("取消", new CancelClickListener(manager));
		manager.progressDialog = builder.create();
	    manager.progressDialog.show();
	    // Each click creates a fresh Thread around the manager's shared runnable.
	    manager.downloadThread = new Thread(manager.downloadTask);
	    manager.downloadThread.start();
	}
}
