package com.lanravo.microlife;

public class GroupChatActivity extends BaseActivity implements com.c.a.a.a.c, com.c.a.a.a.d, com.c.a.a.a.h,
		com.c.a.a.a.ag, com.c.a.a.a.f {

	public void a(Exception e) {
	}

	public void a(String error) {
	}

	public void a(org.json.JSONObject json) {
	}

	public void a() {
	}

	public void a(String event, org.json.JSONArray args) {
	}
}
