/*
 * Calls loadDiaryList, sends uiHandler a message with what 285 when it returns true and 286
 * otherwise, then calls refreshDone; the handler acts on each code.
 */
package com.lanravo.microlife;

import android.os.Message;

final class SendResultMessageTask implements Runnable {
    final Photo photo;

    SendResultMessageTask(Photo photo) {
        this.photo = photo;
    }

    @Override
    public final void run() {
        if (this.photo.loadDiaryList()) {
            // Message.obtain takes a Message from the shared pool rather than allocating a new
            // one.
            Message obtain = Message.obtain();
            obtain.what = 285;
            this.photo.uiHandler.sendMessage(obtain);
        } else {
            Message obtain2 = Message.obtain();
            obtain2.what = 286;
            this.photo.uiHandler.sendMessage(obtain2);
        }
        this.photo.refreshDone();
    }
}
