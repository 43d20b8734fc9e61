package com.lanravo.microlife;

import android.view.View;

/**
 * Hides the loading layout of the screen reached through DelayHideTask.
 */
final class HideProgressTask3 implements Runnable {
    final DelayHideTask parent;

    HideProgressTask3(DelayHideTask _task) {
        parent = _task;
    }

    @Override
    public final void run() {
        parent.outerActivity.loadingLayout.setVisibility(View.GONE);
    }
}
