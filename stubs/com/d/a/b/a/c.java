// Stand-in for the image loader library's failure type (com.d.a.b.a.c under its obfuscated names),
// which no registry serves under these names.
package com.d.a.b.a;

public enum c {
	IO_ERROR, DECODING_ERROR, NETWORK_DENIED, OUT_OF_MEMORY, UNKNOWN
}
