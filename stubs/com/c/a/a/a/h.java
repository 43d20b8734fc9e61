// Stand-in for the socket.io-style chat client's JSON message callback (com.c.a.a.a.h): a(message).
package com.c.a.a.a;

import org.json.JSONObject;

public interface h {
	void a(JSONObject json);
}
