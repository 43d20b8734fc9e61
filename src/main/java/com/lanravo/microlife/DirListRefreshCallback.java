/*
 * When the DoneCallback fires, starts Dir_list's load thread through startLoadThread.
 */
package com.lanravo.microlife;

final class DirListRefreshCallback implements DoneCallback {
    final Dir_list owner;

    DirListRefreshCallback(Dir_list host) {
        owner = host;
    }

    @Override
    public final void onDone() {
        owner.startLoadThread();
    }
}
