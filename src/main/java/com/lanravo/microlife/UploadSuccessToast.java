/*
 * Shows a long "upload succeeded" toast on the upload activity; it finishes and refreshes nothing.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class UploadSuccessToast implements Runnable {

	final Photo_upload_pic activity;

    UploadSuccessToast(Photo_upload_pic activity) {
        this.activity = activity;
    }

	@Override
	public void run() {
		Toast.makeText(activity, "上传成功", Toast.LENGTH_LONG).show();
	}
}
