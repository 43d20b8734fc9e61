/*
 * Shows a short network-unavailable toast, then calls finishLoading so the reply screen stops its
 * loading state.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class ShowNetworkUnavailableToastAndRefresh implements Runnable {
    final MicroDiaryReplyActivity activity;
    ShowNetworkUnavailableToastAndRefresh(MicroDiaryReplyActivity activity) { this.activity = activity; }
    @Override public final void run() { Toast.makeText(activity, "网络不可用", Toast.LENGTH_SHORT).show(); activity.finishLoading(); }
}
