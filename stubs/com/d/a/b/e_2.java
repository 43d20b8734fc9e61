// Stand-in for the image loader library's display options builder (com.d.a.b.e_2 under its
// obfuscated names), which no registry serves under these names. a(int) is the picture shown while
// loading, b(int) the one shown when loading fails; the switches without arguments (a() to e())
// change nothing here: this loader always keeps loaded bitmaps in memory.
package com.d.a.b;

import android.graphics.Bitmap;

public class e_2 {
	private int loadingImage;
	private int failImage;
	private com.d.a.b.a.e scaleType;
	private Bitmap.Config config = Bitmap.Config.ARGB_8888;

	public e_2 a(int resId) {
		loadingImage = resId;
		return this;
	}

	public e_2 b(int resId) {
		failImage = resId;
		return this;
	}

	public e_2 a(com.d.a.b.a.e scaleType) {
		this.scaleType = scaleType;
		return this;
	}

	public e_2 a(Bitmap.Config config) {
		this.config = config;
		return this;
	}

	public e_2 a(com.d.a.b.c.b displayer) {
		return this;
	}

	public e_2 a() {
		return this;
	}

	public e_2 b() {
		return this;
	}

	public e_2 c() {
		return this;
	}

	public e_2 d() {
		return this;
	}

	public e_2 e() {
		return this;
	}

	public d_2 f() {
		return new d_2(loadingImage, failImage, scaleType, config);
	}
}
