/*
 * After a finished share, shows a short success toast, calls onShareSuccess, then closes the
 * SearchShareUser activity with finish.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShareSuccessTask implements Runnable {
    final SearchShareUser shareUser;

    ShareSuccessTask(SearchShareUser shareUser) {
        this.shareUser = shareUser;
    }

    public final void run() {
        Toast.makeText(shareUser, "分享成功", Toast.LENGTH_SHORT).show();
        shareUser.onShareSuccess();
        shareUser.finish();
    }
}
