// Stand-in for the image loader library's scale type (com.d.a.b.a.e under its obfuscated names),
// which no registry serves under these names: EXACTLY, decode to the view's size.
package com.d.a.b.a;

public enum e {
	EXACTLY
}
