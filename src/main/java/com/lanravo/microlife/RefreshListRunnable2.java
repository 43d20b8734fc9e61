package com.lanravo.microlife;

/**
 * Tells the scroll view its refresh is complete.
 */
final class RefreshListRunnable2 implements Runnable {
    final LoadFinishedCallback parent;

    RefreshListRunnable2(final LoadFinishedCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.parent.scrollView.onRefreshComplete();
    }
}
