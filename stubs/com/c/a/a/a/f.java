// Stand-in for the socket.io-style chat client's event callback (com.c.a.a.a.f): a(event name, its
// arguments) for each event the server sends that the listener was registered for.
package com.c.a.a.a;

import org.json.JSONArray;

public interface f {
	void a(String event, JSONArray args);
}
