/*
 * Shows a short share-failed toast on the activity reached through the enclosing ShareTask.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShareTaskFailedToast implements Runnable {
    final ShareTask this$1;
    
    ShareTaskFailedToast(ShareTask task) {
        this$1 = task;
    }
    
    @Override
    public void run() {
        Toast.makeText(this$1.this$0, "分享失败", 0).show();
    }
}
