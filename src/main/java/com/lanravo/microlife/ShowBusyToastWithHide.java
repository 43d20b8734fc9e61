/*
 * Shows the network-busy short toast on the activity, then calls
 * SearchBangActivity.onRequestFinished. ShowBusyToastNoHide shows the same text without that call.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// SearchBangActivity: network busy
final class ShowBusyToastWithHide implements Runnable {
    final SearchBangActivity activity;

    ShowBusyToastWithHide(SearchBangActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
        SearchBangActivity.onRequestFinished(activity);
    }
}
