package com.lanravo.microlife;

import android.view.View;

final class HideHeaderRunnable2 implements Runnable {
    final HideHeaderDelayedRunnable owner;
    
    HideHeaderRunnable2(HideHeaderDelayedRunnable task) {
        owner = task;
    }
    
    @Override
    public final void run() {
        owner.page.loadingLayout.setVisibility(View.GONE);
    }
}
