// Stand-in for the image loader library's plain displayer (com.d.a.b.c.b under its obfuscated
// names), which no registry serves under these names: the bitmap is set on the view as it is.
package com.d.a.b.c;

public class b {
}
