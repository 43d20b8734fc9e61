/*
 * Shows the network-unavailable short toast on the activity, then calls
 * SearchBangActivity.onRequestFinished. Its run body matches ShowNetworkErrorToastWithHide.
 */
package com.lanravo.microlife;

import android.widget.Toast;

// SearchBangActivity: network not available
final class ShowNetworkErrorToastAndHideActivity implements Runnable {
    final SearchBangActivity activity;

    ShowNetworkErrorToastAndHideActivity(SearchBangActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show();
        SearchBangActivity.onRequestFinished(activity);
    }
}
