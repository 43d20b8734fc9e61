/*
 * Runs as the last UI step of ShareToWeiboTask: calls Photo_upload_pic.onUploadDone, finishes the
 * upload activity, then sends the "Refresh_my_photo_action" broadcast.
 */
package com.lanravo.microlife;

import android.content.Intent;

final class ShareFinishTask implements Runnable {

    final ShareToWeiboTask owner;

    ShareFinishTask(ShareToWeiboTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Photo_upload_pic.onUploadDone(this.owner.activity);
        this.owner.activity.finish();
        this.owner.activity.sendBroadcast(new Intent("Refresh_my_photo_action"));
    }
}
