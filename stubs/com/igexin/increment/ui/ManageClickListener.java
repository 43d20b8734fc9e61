// Stand-in for the Getui increment (update) plug-in's "管理此应用" button listener (the plug-in's own
// code, which the tree lacks): opens the system's page of the app the popup offers.
package com.igexin.increment.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.igexin.increment.model.DownloadInfo;

final class ManageClickListener implements View.OnClickListener {
	final DownloadInfo info;

	ManageClickListener(DownloadInfo downloadInfo) {
		info = downloadInfo;
	}

	@Override
	public final void onClick(View view) {
		String pkg = info != null && info.pkgName != null ? info.pkgName : UpdateDialog.pkgName;
		Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + pkg));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		UpdateDialog.hostActivity.startActivity(intent);
	}
}
