/*
 * Shows the network-busy text as a short toast through activity.context and, unlike
 * ShowBusyToastWithHide, does not call onRequestFinished.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// SearchBangActivity: network busy
final class ShowBusyToastNoHide implements Runnable {
    final SearchBangActivity activity;

    ShowBusyToastNoHide(SearchBangActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        Toast.makeText(activity.context, "网络繁忙,请稍后再试!", Toast.LENGTH_SHORT).show();
    }
}
