/*
 * Handles download messages: what 1 sets the progress bar from the activity's progressValue field
 * rather than from the message, what 2 starts the install, and other codes are ignored.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

final class MaMaBangApkDownloadHandler extends Handler {
    final MaMaBang_First_Page activity;

    MaMaBangApkDownloadHandler(MaMaBang_First_Page activity) {
        this.activity = activity;
    }
    
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: // 更新进度
			activity.downloadProgress.setProgress(activity.progressValue);
			break;
		case 2: // 下载完成
			activity.installApk();
			break;
		default:
			break;
		}
	}
}
