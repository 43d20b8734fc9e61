/*
 * Shows a short share-succeeded toast on the tab and calls nothing else.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShareSuccessToastRunnable implements Runnable {
    final MainTab tab;

    ShareSuccessToastRunnable(MainTab mainTab) {
        this.tab = mainTab;
    }

    public final void run() {
        Toast.makeText(this.tab, "分享成功", 0).show();
    }
}
