/*
 * Runs when a connection attempt completes. On an exception it logs and stops. On success it casts
 * the ChatDemoActivity to four types, passes each to client.a, and also passes it with "news". It
 * then passes "sub" with a one-element array holding gid 10001, "/chat" with a
 * ChatMessageCallback, and calls client.b with "msg". Last, it wires the send button to a
 * SendMessageClickListener bound to this client.
 */
package com.lanravo.microlife;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ChatConnectListener implements com.c.a.a.a.b {
    final ChatDemoActivity activity;

    ChatConnectListener(ChatDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Exception ex, com.c.a.a.a.j client) {
        if (ex != null) {
            Log.v("tag", "ex" + ex);
            return;
        }
        Log.v("tag", "ex111");
        client.a((com.c.a.a.a.c) activity);
        Log.v("tag", "ex222");
        client.a((com.c.a.a.a.d) activity);
        Log.v("tag", "ex333");
        client.a((com.c.a.a.a.h) activity);
        Log.v("tag", "ex444");
        client.a((com.c.a.a.a.ag) activity);
        Log.v("tag", "ex555");
        client.a("news", activity);
        Log.v("tag", "ex111");
        JSONArray jSONArray = new JSONArray();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("gid", "10001");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jSONArray.put(jSONObject);
       
        Log.v("tag", jSONArray + "jSONArray");
        client.a("sub", jSONArray);
        client.a("/chat", new ChatMessageCallback(this));
        client.b("msg", activity);
        
        // Set only on the success path, so the listener always holds the client from a completed
        // connection.
        activity.sendButton.setOnClickListener(new SendMessageClickListener(this, client));
        Log.v("tag", "ex777");
    }
}
