// Stand-in for the Getui push SDK's byte helpers (the SDK's own code, which the tree lacks): big-endian reads and
// writes, copies, and the 7-bit length groups its packets use (high bit: more follow).
package sdk.core.net.message;

public final class ByteUtil {
	private ByteUtil() {
	}

	/** Copies len bytes and gives len back. */
	public static int copy(byte[] src, int srcPos, byte[] dst, int dstPos, int len) {
		System.arraycopy(src, srcPos, dst, dstPos, len);
		return len;
	}

	public static void writeByte(int v, byte[] dst, int off) {
		dst[off] = (byte) v;
	}

	public static void writeShort(int v, byte[] dst, int off) {
		dst[off] = (byte) (v >> 8);
		dst[off + 1] = (byte) v;
	}

	public static void writeInt(int v, byte[] dst, int off) {
		for (int i = 0; i < 4; i++)
			dst[off + i] = (byte) (v >> (24 - 8 * i));
	}

	public static void writeLong(long v, byte[] dst, int off) {
		for (int i = 0; i < 8; i++)
			dst[off + i] = (byte) (v >> (56 - 8 * i));
	}

	public static int readShort(byte[] data, int off) {
		return ((data[off] & 0xff) << 8) | (data[off + 1] & 0xff);
	}

	public static int readInt(byte[] data, int off) {
		int v = 0;
		for (int i = 0; i < 4; i++)
			v = (v << 8) | (data[off + i] & 0xff);
		return v;
	}

	public static long readLong(byte[] data, int off) {
		long v = 0;
		for (int i = 0; i < 8; i++)
			v = (v << 8) | (data[off + i] & 0xff);
		return v;
	}

	/** A length as 7-bit groups, the most significant first, each but the last with its high bit set. */
	public static byte[] toVarint(int v) {
		int n = 1;
		while ((v >>> (7 * n)) != 0 && n < 5)
			n++;
		byte[] out = new byte[n];
		for (int i = 0; i < n; i++) {
			out[i] = (byte) ((v >>> (7 * (n - 1 - i))) & 0x7f);
			if (i < n - 1)
				out[i] |= (byte) 0x80;
		}
		return out;
	}
}
