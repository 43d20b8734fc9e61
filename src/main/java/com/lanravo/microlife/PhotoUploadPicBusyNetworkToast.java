/*
 * Shows a short network-busy toast on the upload activity; Toast.makeText needs a looper thread,
 * so this must run on the UI thread.
 */
package com.lanravo.microlife;

import android.widget.Toast;

/** 网络繁忙 Toast。 */
final class PhotoUploadPicBusyNetworkToast implements Runnable {

    final Photo_upload_pic activity;

    PhotoUploadPicBusyNetworkToast(Photo_upload_pic activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
    }
}
