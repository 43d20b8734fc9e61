/*
 * Shows the same short network-busy toast as PhotoUploadPicBusyNetworkToast on the upload activity
 * and changes nothing else.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/**
 * 网络繁忙Toast提示。
 */
final class PhotoUploadPicNetworkBusyToast implements Runnable {

	final Photo_upload_pic activity;

    PhotoUploadPicNetworkBusyToast(Photo_upload_pic activity) {
        this.activity = activity;
    }

	@Override
	public void run() {
		Toast.makeText(activity, "网络繁忙,请稍后再试!",
				Toast.LENGTH_SHORT).show();
	}
}
