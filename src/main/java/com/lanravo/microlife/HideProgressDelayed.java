/*
 * Hides Photo's loading view (8 is View.GONE), reaching Photo through the
 * DelayedProgressHideStarter that scheduled this task.
 */
package com.lanravo.microlife;

final class HideProgressDelayed implements Runnable {
    final DelayedProgressHideStarter outer;

    HideProgressDelayed(DelayedProgressHideStarter outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        this.outer.photo.loadingView.setVisibility(8);
    }
}
