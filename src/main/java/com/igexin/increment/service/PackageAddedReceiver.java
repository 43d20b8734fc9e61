/*
 * On a package-added broadcast, updates the open state in UpdateDialog, sends a BI record if an
 * update for that package was tracked, and then forgets that update.
 */
package com.igexin.increment.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.igexin.increment.model.DownloadInfo;
import com.igexin.increment.ui.UpdateDialog;

final class PackageAddedReceiver extends BroadcastReceiver {
	final IncrementService service;
	
	PackageAddedReceiver(IncrementService incService) {
		service = incService;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals("android.intent.action.PACKAGE_ADDED"))
		{
			// Drops the 8-character "package:" scheme from the data string, so "package:a.b"
			// becomes "a.b".
			String packageName = intent.getDataString().substring(8);
			DownloadInfo downloadInfo = (DownloadInfo)IncrementService.updatesByPackage.get(packageName);
			if(packageName != null) {
				UpdateDialog.updateOpenState(packageName);
			}
			if(downloadInfo != null)
			{
				// Code 4 is sent without install info and code 5 with it; the entry is removed
				// afterwards so the same update is reported only once.
				if(downloadInfo.installInfo == null)
					IncrementService.sendBiRecord(downloadInfo, 4, false);
				else
					IncrementService.sendBiRecord(downloadInfo, 5, true);
				IncrementService.updatesByPackage.remove(packageName);
			}
		}
	}
}
