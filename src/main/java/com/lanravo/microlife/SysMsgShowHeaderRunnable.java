/*
 * Makes the system-message screen's progress layout visible. The load-more click listener posts it
 * to the UI thread before loading.
 */
package com.lanravo.microlife;

import android.view.View;

final class SysMsgShowHeaderRunnable implements Runnable {
    final SysMsgLoadMoreClickListener listener;

    SysMsgShowHeaderRunnable(SysMsgLoadMoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.activity.progressLayout.setVisibility(View.VISIBLE);
    }
}
