/*
 * Makes the page's loading layout visible. RunOnUiThreadRunnable posts it through runOnUiThread,
 * and it reaches the page through owner.
 */
package com.lanravo.microlife;

import android.view.View;

final class ShowHeaderRunnable implements Runnable {
    final RunOnUiThreadRunnable owner;
    
    ShowHeaderRunnable(RunOnUiThreadRunnable task) {
        owner = task;
    }
    
    @Override
    public final void run() {
        owner.page.loadingLayout.setVisibility(View.VISIBLE);
    }
}
