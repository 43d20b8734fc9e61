/*
 * Handler for SearchBangActivity whose switch has only a default branch, so every message is
 * handled without effect.
 */
package com.lanravo.microlife;

import android.os.Handler;
import android.os.Message;

final class SearchBangActivityUiHandler extends Handler {
    final SearchBangActivity activity;

    SearchBangActivityUiHandler(SearchBangActivity a) {
        activity = a;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;
        }
    }
}
