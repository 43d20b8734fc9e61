package com.lanravo.microlife;

import android.os.Message;

/**
 * Loads a page of the diary picture's comments; the handler shows them (1) or just ends loading (2).
 */
final class SubmitReplyThread extends Thread {
    final MicroDiaryReplyActivity activity;
    SubmitReplyThread(MicroDiaryReplyActivity activity) { this.activity = activity; }
    @Override public final void run() {
        Message msg = Message.obtain();
        msg.what = activity.loadPictureComments() ? 1 : 2;
        activity.handler.sendMessage(msg);
    }
}
