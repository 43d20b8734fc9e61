// Stand-in for the Getui push SDK's base of its binary socket packets (the SDK's own code, which the tree lacks): a
// command byte, an attribute byte and the body a subclass encodes; the charset of text fields is
// carried in the low bits of a flags byte (0 UTF-8, 1 UTF-16, 2 GBK).
package sdk.core.transport.codec.packet;

public abstract class Packet {
	private static final String[] CHARSETS = { "UTF-8", "UTF-16", "GBK" };

	public int command;
	public int attributes;

	public abstract void decode(byte[] data);

	public abstract byte[] encode();

	protected static String charsetOf(byte flags) {
		int i = flags & 0x07;
		return i < CHARSETS.length ? CHARSETS[i] : CHARSETS[0];
	}

	protected static int charsetFlag(String charset) {
		for (int i = 0; i < CHARSETS.length; i++)
			if (CHARSETS[i].equalsIgnoreCase(charset))
				return i;
		return 0;
	}
}
