/*
 * Shows a short share-failed toast on the tab; it does not call showLoginError.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShareFailToastCopyRunnable implements Runnable {
    final MainTab tab;

    ShareFailToastCopyRunnable(MainTab mainTab) {
        this.tab = mainTab;
    }

    public final void run() {
        Toast.makeText(this.tab, "分享失败", 0).show();
    }
}
