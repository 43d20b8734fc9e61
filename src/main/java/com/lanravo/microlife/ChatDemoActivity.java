package com.lanravo.microlife;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;

/**
 * A bare chat screen on the chat server: joins the demo room 10001 (ChatConnectListener), sends
 * what is typed (SendMessageClickListener) and lists what the room sends.
 */
public class ChatDemoActivity extends BaseActivity implements com.c.a.a.a.c, com.c.a.a.a.d, com.c.a.a.a.h,
		com.c.a.a.a.ag, com.c.a.a.a.f {
	Button sendButton;
	EditText inputView;
	TextView outputView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_demo);
		sendButton = (Button) findViewById(R.id.chat_demo_send);
		inputView = (EditText) findViewById(R.id.chat_demo_input);
		outputView = (TextView) findViewById(R.id.chat_demo_output);
		com.c.a.a.a.j.c(GroupChatActivity.CHAT_SERVER, new ChatConnectListener(this));
	}

	public void a(Exception e) {
		outputView.append("\n" + e);
	}

	public void a(String error) {
		outputView.append("\n" + error);
	}

	public void a(org.json.JSONObject json) {
		outputView.append("\n" + json);
	}

	public void a() {
	}

	public void a(String event, JSONArray args) {
		for (int i = 0; i < args.length(); i++) {
			org.json.JSONObject data = args.optJSONObject(i);
			outputView.append("\n" + (data == null ? args.opt(i) : data.optString("text")));
		}
	}
}
