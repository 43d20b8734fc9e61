/*
 * Thread that runs bang.loadAdBanner off the UI thread and reports the result to bang.uiHandler,
 * as message code 376 for true or 377 for false.
 */
package com.lanravo.microlife;

import android.os.Message;

final class BangCheckStatusThread extends Thread {
    final Bang bang;

    BangCheckStatusThread(Bang bang) {
        this.bang = bang;
    }

    @Override
    public final void run() {
        if (bang.loadAdBanner()) {
            Message m1 = Message.obtain();
            m1.what = 376;
            bang.uiHandler.sendMessage(m1);
            return;
        }
        Message m1 = Message.obtain();
        m1.what = 377;
        bang.uiHandler.sendMessage(m1);
    }
}
