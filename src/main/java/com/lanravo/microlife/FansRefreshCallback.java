/*
 * When done, it tells the Fans screen to refresh its data through refreshData.
 */
package com.lanravo.microlife;

final class FansRefreshCallback implements DoneCallback {
    final Fans owner;

    FansRefreshCallback(Fans fans) {
        owner = fans;
    }

    @Override
    public final void onDone() {
        owner.refreshData();
    }
}
