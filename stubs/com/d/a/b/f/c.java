// Stand-in for the image loader library's loading listener (com.d.a.b.f.c under its obfuscated
// names), which no registry serves under these names: a() started, a(Bitmap) done, a(b) failed;
// each does nothing unless overridden.
package com.d.a.b.f;

import android.graphics.Bitmap;

public class c {

	public void a() {
	}

	public void a(Bitmap bitmap) {
	}

	public void a(com.d.a.b.a.b failReason) {
	}
}
