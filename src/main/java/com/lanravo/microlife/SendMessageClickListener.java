/*
 * Click handler for the chat send button that builds a message from the trimmed input text and
 * passes it with "pub" to the client it was created with. The payload is a one-element array
 * holding {"gid":"10001","data":{...}}. The inner object carries the text, the current time in
 * milliseconds as a string, empty audio and image URLs, room 10001, message type "100" and a
 * default icon address. Empty or all-space input shows a fixed long toast instead.
 */
package com.lanravo.microlife;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SendMessageClickListener implements View.OnClickListener {
    private final com.c.a.a.a.j client;

    final ChatConnectListener parent;

    SendMessageClickListener(ChatConnectListener parent, com.c.a.a.a.j client) {
        this.parent = parent;
        this.client = client;
    }

    @Override
    public final void onClick(View view) {
        String message = parent.activity.inputView.getText().toString().trim();

        if (!"".equals(message) && message != null) {
            Log.v("tag", message + "message111");
            JSONArray jSONArray = null;
            jSONArray = new JSONArray();
            JSONObject mjSONObject = new JSONObject();
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("text", message);
                jSONObject.put("pubTime", System.currentTimeMillis() + "");
                jSONObject.put("audioUrl", "");
                jSONObject.put("roomId", "10001");
                jSONObject.put("imageUrl", "");
                jSONObject.put("messageType","100");
                jSONObject.put("userIcon","http://img.app.example/face/default.jpg");
                
                // Logged before gid and data are added, so this line always prints an empty
                // object.
                Log.v("tag", "mjSONObject" + mjSONObject.toString());
                mjSONObject.put("gid", "10001");
                mjSONObject.put("data", jSONObject);
                Log.v("tag", "str" + jSONObject.toString());
                
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jSONArray.put(mjSONObject);
                    
            Log.v("tag", jSONArray + "jSONArray");
            client.a("pub", jSONArray);
        } else {
            Toast.makeText(parent.activity, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03e2\u03aa\ufffd\u0563\ufffd", Toast.LENGTH_LONG).show();
        }
    }

}
