/*
 * Shows the network-busy text as a short toast on the activity, then calls
 * SearchBangActivity.onRequestFinished. Its run body matches ShowBusyToastWithHide.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// SearchBangActivity: network busy
final class ShowBusyToastAndHideActivity implements Runnable {
    final SearchBangActivity activity;

    ShowBusyToastAndHideActivity(SearchBangActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        SearchBangActivity.onRequestFinished(activity);
    }
}
