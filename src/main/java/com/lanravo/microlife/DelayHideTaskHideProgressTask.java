/*
 * Hides the activity's loadingLayout, reaching it through the DelayHideTask that scheduled this
 * task; GONE also frees its layout space.
 */
package com.lanravo.microlife;

import android.view.View;

final class DelayHideTaskHideProgressTask implements Runnable {
    final DelayHideTask parent;

    DelayHideTaskHideProgressTask(DelayHideTask _task) {
        parent = _task;
    }

    @Override
    public final void run() {
        parent.outerActivity.loadingLayout.setVisibility(View.GONE);
    }
}
