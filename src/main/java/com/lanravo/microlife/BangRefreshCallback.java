package com.lanravo.microlife;

/**
 * Forwards a DoneCallback completion to the Bang activity so that it runs reloadData.
 */
final class BangRefreshCallback implements DoneCallback {
    final Bang outer;

    BangRefreshCallback(Bang bang) {
        outer = bang;
    }

    @Override
    public final void onDone() {
        outer.reloadData();
    }
}
