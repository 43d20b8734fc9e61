package com.lanravo.microlife;

import android.os.Message;

/**
 * Loads a page of the diary's comments; the handler shows them (1) or just ends loading (2).
 */
final class LoadRepliesThread extends Thread {
    final MicroDiaryReplyActivity activity;
    LoadRepliesThread(MicroDiaryReplyActivity activity) { this.activity = activity; }
    @Override public final void run() {
        Message msg = Message.obtain();
        msg.what = activity.loadDiaryComments() ? 1 : 2;
        activity.handler.sendMessage(msg);
    }
}
