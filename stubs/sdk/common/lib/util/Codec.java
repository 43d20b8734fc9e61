// Stand-in for the Getui push SDK's codec helpers (the SDK's own code, which the tree lacks), done with the
// increment plug-in's own EncodeUtil: compress = gzip, decode = the Base64 text of the bytes.
package sdk.common.lib.util;

import com.igexin.increment.util.EncodeUtil;

public final class Codec {
	private Codec() {
	}

	public static byte[] compress(byte[] data) {
		return EncodeUtil.gzipCompress(data);
	}

	public static byte[] decode(byte[] data) {
		return EncodeUtil.base64Encode(data);
	}

	/** A big-endian int. */
	public static int readInt(byte[] data, int off) {
		return ((data[off] & 0xff) << 24) | ((data[off + 1] & 0xff) << 16) | ((data[off + 2] & 0xff) << 8)
				| (data[off + 3] & 0xff);
	}
}
