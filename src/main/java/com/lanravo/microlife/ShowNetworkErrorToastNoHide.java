/*
 * Shows the network-unavailable short toast through activity.context and does not call
 * onRequestFinished afterwards.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// SearchBangActivity: network not available
final class ShowNetworkErrorToastNoHide implements Runnable {
    final SearchBangActivity activity;

    ShowNetworkErrorToastNoHide(SearchBangActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        Toast.makeText(activity.context, "网络不可用", Toast.LENGTH_SHORT).show();
    }
}
