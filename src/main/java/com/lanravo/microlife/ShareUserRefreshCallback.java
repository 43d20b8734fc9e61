/*
 * DoneCallback whose onDone calls refresh on SearchShareUser each time it is signalled.
 */
package com.lanravo.microlife;

final class ShareUserRefreshCallback implements DoneCallback {
    final SearchShareUser shareUser;

    ShareUserRefreshCallback(SearchShareUser shareUser) {
        this.shareUser = shareUser;
    }

    @Override
    public final void onDone() {
        shareUser.refresh();
    }
}
