/*
 * Shows a short "network unavailable" toast on the upload activity; it resets no loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class PhotoUploadPicNetworkUnavailableToast implements Runnable {

    final Photo_upload_pic activity;

    PhotoUploadPicNetworkUnavailableToast(Photo_upload_pic activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
