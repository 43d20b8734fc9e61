// Stand-in for the socket.io-style chat client's error callback (com.c.a.a.a.d): a(error text).
package com.c.a.a.a;

public interface d {
	void a(String error);
}
