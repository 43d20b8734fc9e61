/*
 * Shows the message given at construction as a long toast on the profile activity, then calls
 * dismissLoading. The message is passed to Toast as is.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class GeRenZiLiaoShowMessageTask implements Runnable {

    private final GeRenZiLiao activity;
    private final String message;

    GeRenZiLiaoShowMessageTask(GeRenZiLiao activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        activity.dismissLoading();
    }
}
