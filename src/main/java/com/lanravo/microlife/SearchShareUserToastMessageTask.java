/*
 * Shows a message given at construction as a long toast on the SearchShareUser screen, then calls
 * onShareSuccess, as the other notices for that screen do.
 */
package com.lanravo.microlife;

import android.widget.Toast;

final class SearchShareUserToastMessageTask implements Runnable {
    final SearchShareUser shareUser;
    private final String message;

    SearchShareUserToastMessageTask(SearchShareUser shareUser, String message) {
        this.shareUser = shareUser;
        this.message = message;
    }

    public final void run() {
        Toast.makeText(shareUser, message, Toast.LENGTH_LONG).show();
        shareUser.onShareSuccess();
    }
}
