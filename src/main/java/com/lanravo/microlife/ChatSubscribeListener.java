/*
 * Connection callback that does the same registration as ChatConnectListener: it passes the
 * activity under four cast types and with "news", then "sub" with gid 10001, "/chat" with a
 * ChatSubscribeCallback, and "msg" through client.b. It then reads the input field once, right
 * after connecting. Non-empty trimmed text is wrapped as {"gid":"10001","data":text} in a
 * one-element array and passed with "pub"; empty text shows a fixed long toast. Unlike
 * SendMessageClickListener, it sends the plain text as data rather than a nested message object,
 * and it wires no button.
 */
package com.lanravo.microlife;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ChatSubscribeListener implements com.c.a.a.a.b {
    final ChatDemoActivity activity;

    ChatSubscribeListener(ChatDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Exception ex, com.c.a.a.a.j client) {
        
        if (ex != null) {
            Log.v("tag", "ex" + ex);
            return;
        }else{
        client.a((com.c.a.a.a.c) activity);
        client.a((com.c.a.a.a.d) activity);
        client.a((com.c.a.a.a.h) activity);
        client.a((com.c.a.a.a.ag) activity);
        client.a("news", activity);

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
        client.a("/chat", new ChatSubscribeCallback(this));
        client.b("msg", activity);
        
        // trim makes input of only spaces count as empty, so it takes the toast branch.
        String message = activity.inputView.getText().toString().trim();
        if (!"".equals(message) && message != null) {
            Log.v("tag", message + "message111");
            JSONArray jSONArray1 = null;
            jSONArray1 = new JSONArray();
            JSONObject mjSONObject = new JSONObject();
            try {
                mjSONObject.put("gid", "10001");
                mjSONObject.put("data", message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jSONArray1.put(mjSONObject);
                    
            Log.v("tag", jSONArray1 + "jSONArray");
            client.a("pub", jSONArray1);
        } else {
            Toast.makeText(activity, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03e2\u03aa\ufffd\u0563\ufffd", Toast.LENGTH_LONG).show();
        }
        Log.v("tag", "ex777");
        }
    }

}
