/*
 * Makes the share screen's progress layout visible (0 is View.VISIBLE). It touches a view, so it
 * belongs on the UI thread.
 */
package com.lanravo.microlife;

final class ShareShowProgressTask implements Runnable {
    final Share_list shareList;

    ShareShowProgressTask(Share_list shareList) {
        this.shareList = shareList;
    }

    @Override
    public void run() {
        shareList.progressLayout.setVisibility(0);
    }
}
