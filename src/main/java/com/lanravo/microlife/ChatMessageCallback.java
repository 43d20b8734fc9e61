/*
 * Callback that ChatConnectListener passes with "/chat". On an exception it logs, prints the stack
 * trace and returns. Otherwise it casts the listener's activity to four types, passes each to
 * subClient.a, then calls subClient.a with "a message" and the activity.
 */
package com.lanravo.microlife;

import android.util.Log;

final class ChatMessageCallback implements com.c.a.a.a.b {
    final ChatConnectListener parent;

    ChatMessageCallback(ChatConnectListener parent) {
        this.parent = parent;
    }

    @Override
    public final void a(Exception ex, com.c.a.a.a.j subClient) {
        Log.v("tag", "ex666");
        if (ex != null) {
            Log.v("tag", "ex.printStackTrace()" + ex);
            ex.printStackTrace();
            return;
        }
        Log.v("tag", "onConnectCompleted");
        subClient.a((com.c.a.a.a.c) parent.activity);
        subClient.a((com.c.a.a.a.d) parent.activity);
        subClient.a((com.c.a.a.a.h) parent.activity);
        subClient.a((com.c.a.a.a.ag) parent.activity);
        subClient.a("a message", parent.activity);
    }
}
