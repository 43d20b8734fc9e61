/*
 * Shows a short share-succeeded toast on the activity reached through the enclosing ShareTask.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShareTaskSuccessToast implements Runnable {
    final ShareTask this$1;
    
    ShareTaskSuccessToast(ShareTask task) {
        this$1 = task;
    }
    
    @Override
    public void run() {
        Toast.makeText(this$1.this$0, "分享成功", 0).show();
    }
}
