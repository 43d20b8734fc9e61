// Stand-in for the socket.io-style chat client's reconnect callback (com.c.a.a.a.ag): a() once the
// client is connected again.
package com.c.a.a.a;

public interface ag {
	void a();
}
