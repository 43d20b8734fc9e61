/*
 * Shows a fixed long toast on the share screen, then starts the Login activity from it. The share
 * screen is not finished, so it stays in the back stack.
 */
package com.lanravo.microlife;

import android.content.Intent;
import android.widget.Toast;

final class ShareLoginRedirectTask implements Runnable {
    final Share_list shareList;

    ShareLoginRedirectTask(Share_list shareList) {
        this.shareList = shareList;
    }

    @Override
    public void run() {
        Toast.makeText(shareList, "\u6ca1\u6709\u767b\u5f55\u6216\u767b\u5f55\u8d85\u65f6", 1).show();
        Intent myIntent = new Intent(shareList, Login.class);
        shareList.startActivity(myIntent);
    }
}
