// Stand-in for the socket.io-style chat client's connect callback (com.c.a.a.a.b under the client's
// obfuscated names), which no registry serves in this form: a(exception or null, the connected client).
package com.c.a.a.a;

public interface b {
	void a(Exception e, j client);
}
