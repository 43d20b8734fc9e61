// Stand-in for the image loader library's display options (com.d.a.b.d_2 under its obfuscated
// names), which no registry serves under these names: made by e_2.
package com.d.a.b;

import android.graphics.Bitmap;

public class d_2 {
	final int loadingImage;
	final int failImage;
	final com.d.a.b.a.e scaleType;
	final Bitmap.Config config;

	d_2(int loadingImage, int failImage, com.d.a.b.a.e scaleType, Bitmap.Config config) {
		this.loadingImage = loadingImage;
		this.failImage = failImage;
		this.scaleType = scaleType;
		this.config = config;
	}
}
