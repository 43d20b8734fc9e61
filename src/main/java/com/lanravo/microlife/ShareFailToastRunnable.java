/*
 * Shows a short share-failed toast on the tab and calls nothing else.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShareFailToastRunnable implements Runnable {
    final MainTab tab;

    ShareFailToastRunnable(MainTab mainTab) {
        this.tab = mainTab;
    }

    public final void run() {
        Toast.makeText(this.tab, "分享失败", 0).show();
    }
}
