// Stand-in for the image loader library's failure reason (com.d.a.b.a.b under its obfuscated
// names), which no registry serves under these names: a() is the failure type.
package com.d.a.b.a;

public class b {
	private final c type;
	private final Throwable cause;

	public b(c type, Throwable cause) {
		this.type = type;
		this.cause = cause;
	}

	public c a() {
		return type;
	}
}
