/*
 * Connection callback for the group chat screen; it branches on whether an exception is passed. On
 * error it shows a disconnect status while the screen is in front, and may reload recent local
 * messages into a new adapter. On success it passes the activity to the client under four
 * interface casts and with "news", and stores the client in connection.publisher and socketClient.
 * It then passes a JSON array with the gid and type "1" under "sub", attaches a
 * GroupChatReconnectCallback under "/chat", and saves connect_or=true.
 */
package com.lanravo.microlife;

import android.util.Log;

import com.lanravo.adapter.GroupChatMessageAdapter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class GroupChatConnectCallback implements com.c.a.a.a.b {
    final GroupChatActivity activity;

    GroupChatConnectCallback(final GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(final Exception e, final com.c.a.a.a.j client) {
        if (null != e) {
            Log.v("tag", "ex" + e);
            if (activity.isForeground) {
                activity.statusView.setText("服务器断开中...");
            }
            try {
                // All three must hold: local loading is enabled, the group id is known, and the
                // store has messages for this user and group with the flag "0".
                if (activity.loadLocalMessages
                        && null != activity.groupId
                        && activity.messageStore.hasMessages(Login.getUid(activity),
                                activity.groupId, "0")) {
                    activity.tempGroupChatMsgDbs.clear();
                    // The count is read before clearing, so the reload asks for as many recent
                    // messages as were showing; 30 shown means 30 requested.
                    final int localSize = activity.messageList.size();
                    activity.messageList.clear();
                    activity.tempGroupChatMsgDbs = activity.messageStore.getRecentMessages(
                            Login.getUid(activity), localSize,
                            activity.groupId);
                    final String sizeLog = "tempGroupChatMsgDbs.size()"
                            + activity.tempGroupChatMsgDbs.size();
                    activity.addMessages(activity.tempGroupChatMsgDbs);
                    activity.isLoadingHistory = false;
                    // A new adapter is built over the refilled messageList and the current
                    // socketClient, and the list then scrolls to its end.
                    activity.adapter = new GroupChatMessageAdapter(
                            activity, activity.messageList, activity.emojis,
                            activity.voiceRecorder, activity, activity.connection,
                            activity.groupId, activity.messageStore,
                            activity.socketClient);
                    activity.messageListView.setAdapter(activity.adapter);
                    activity.messageListView
                            .setSelection(activity.messageList.size());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            client.a((com.c.a.a.a.c) activity);
            client.a((com.c.a.a.a.d) activity);
            client.a((com.c.a.a.a.h) activity);
            client.a((com.c.a.a.a.ag) activity);
            client.a("news", activity);
            // Kept on the activity so that code running later, including an adapter rebuilt from
            // socketClient, uses this client.
            activity.connection.publisher = client;
            activity.socketClient = client;
            final JSONArray jSONArray = new JSONArray();
            JSONObject jSONObject = new JSONObject();
            // If a JSONException is thrown here, the partly filled object is still added to the
            // array and passed on.
            try {
                jSONObject.put("gid", activity.groupId);
                jSONObject.put("type", "1");
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            jSONArray.put(jSONObject);
            Log.v("tag", jSONArray + "jSONArray");

            client.a("sub", jSONArray);
            client.a("/chat", new GroupChatReconnectCallback(this));
            client.b("msg", activity);
            activity.preferences.edit().putBoolean("connect_or", true)
                    .commit();
            Log.v("tag", "ex777");
        }
    }

}
