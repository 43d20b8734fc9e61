/*
 * Callback that GroupChatConnectCallback attaches under "/chat"; it branches on whether an
 * exception is passed. The error path matches the connect callback: it logs, shows a disconnect
 * status while the screen is in front, and may reload recent local messages. The success path
 * zeroes reconnectCount and passes the activity to the client under four interface casts and with
 * "a message".
 */
package com.lanravo.microlife;

import android.util.Log;

import com.lanravo.adapter.GroupChatMessageAdapter;

final class GroupChatReconnectCallback implements com.c.a.a.a.b {
    private final GroupChatConnectCallback parent;

    GroupChatReconnectCallback(final GroupChatConnectCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void a(final Exception e, final com.c.a.a.a.j client) {
        if (null != e) {
            Log.v("tag", "ex.printStackTrace()" + e);
            e.printStackTrace();
            if (parent.activity.isForeground) {
                parent.activity.statusView
                        .setText("服务器断开中...");
            }
            try {
                // The same three conditions as the connect callback: local loading is on, a group
                // id is set, and the store has messages for this user and group with the flag "0".
                if (parent.activity.loadLocalMessages
                        && null != parent.activity.groupId
                        && parent.activity.messageStore
                                .hasMessages(Login.getUid(parent.activity),
                                        parent.activity.groupId,
                                        "0")) {
                    parent.activity.tempGroupChatMsgDbs
                            .clear();
                    // Read before clearing: if 25 messages were showing, 25 recent ones are
                    // requested back.
                    final int localSize = parent.activity.messageList
                            .size();
                    parent.activity.messageList
                            .clear();
                    parent.activity.tempGroupChatMsgDbs = parent.activity.messageStore
                            .getRecentMessages(Login.getUid(parent.activity), localSize,
                                    parent.activity.groupId);
                    final String sizeLog = "tempGroupChatMsgDbs.size()"
                            + parent.activity.tempGroupChatMsgDbs
                                    .size();
                    parent.activity
                            .addMessages(parent.activity.tempGroupChatMsgDbs);
                    parent.activity.isLoadingHistory = false;
                    // Rebuilt from the refilled list with the socketClient that the connect
                    // callback set; the list is then scrolled to its last item.
                    parent.activity.adapter = new GroupChatMessageAdapter(
                            parent.activity,
                            parent.activity.messageList,
                            parent.activity.emojis,
                            parent.activity.voiceRecorder,
                            parent.activity,
                            parent.activity.connection,
                            parent.activity.groupId,
                            parent.activity.messageStore,
                            parent.activity.socketClient);
                    parent.activity.messageListView
                            .setAdapter(parent.activity.adapter);
                    parent.activity.messageListView
                            .setSelection(parent.activity.messageList
                                    .size());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // reconnectCount is set to zero on each successful connection, before the client calls
            // below.
            parent.activity.reconnectCount = 0;

            Log.v("tag", "onConnectCompleted");

            client.a((com.c.a.a.a.c) parent.activity);
            client.a((com.c.a.a.a.d) parent.activity);
            client.a((com.c.a.a.a.h) parent.activity);
            client.a((com.c.a.a.a.ag) parent.activity);
            client.a("a message", parent.activity);
        }
    }

}
