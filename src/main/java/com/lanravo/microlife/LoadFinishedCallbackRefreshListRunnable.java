/*
 * Tells the waterfall's scroll view that its refresh is complete; LoadFinishedCallback posts it
 * through runOnUiThread.
 */
package com.lanravo.microlife;

final class LoadFinishedCallbackRefreshListRunnable implements Runnable {
    final LoadFinishedCallback parent;

    LoadFinishedCallbackRefreshListRunnable(final LoadFinishedCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.parent.scrollView.onRefreshComplete();
    }
}
