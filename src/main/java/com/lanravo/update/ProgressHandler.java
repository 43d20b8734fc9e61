/*
 * Handles DownloadTask's messages on the looper of the thread that built it. Message 1 copies
 * manager.progress into the progress bar, and message 2 opens the system package installer for the
 * file at savePath.
 */
package com.lanravo.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

final class ProgressHandler extends Handler {
	final UpdateManager manager;

	ProgressHandler(UpdateManager manager) {
		this.manager = manager;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			manager.progressBar.setProgress(manager.progress);
			break;
		case 2:
			File apkFile = new File(manager.savePath);
			// If the file is missing, message 2 does nothing.
			if (apkFile.exists()) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri
						.parse("file://" + apkFile.toString()),
						"application/vnd.android.package-archive");
				manager.context.startActivity(intent);
			}
			break;
		}
	}
}
