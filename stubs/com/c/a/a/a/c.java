// Stand-in for the socket.io-style chat client's disconnect callback (com.c.a.a.a.c): a(cause).
package com.c.a.a.a;

public interface c {
	void a(Exception e);
}
