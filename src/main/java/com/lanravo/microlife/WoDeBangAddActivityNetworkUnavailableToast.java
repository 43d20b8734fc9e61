/*
 * Shows a fixed short toast on the add activity, then hides the loading view. Unlike the other
 * toast tasks here, this message also ends the loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class WoDeBangAddActivityNetworkUnavailableToast implements Runnable {
    final WoDeBangAddActivity activity;

    WoDeBangAddActivityNetworkUnavailableToast(final WoDeBangAddActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "\u7f51\u7edc\u4e0d\u53ef\u7528", Toast.LENGTH_SHORT).show();
        this.activity.hideLoading();
    }
}
