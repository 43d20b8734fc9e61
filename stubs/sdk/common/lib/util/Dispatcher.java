// Stand-in for the Getui push SDK's key holder (the SDK's own code, which the tree lacks): the key set at login
// encrypts the BI logs; its id is sent beside them.
package sdk.common.lib.util;

public final class Dispatcher {
	private static final Dispatcher instance = new Dispatcher();
	private byte[] key;

	public static Dispatcher getInstance() {
		return instance;
	}

	public void setKey(byte[] key) {
		this.key = key;
	}

	/** The key, or null before login. */
	public byte[] getEncryptKey() {
		return key;
	}

	/** The key's id: the first bytes of the key, or none before login. */
	public byte[] getKeyId() {
		if (key == null)
			return new byte[0];
		return java.util.Arrays.copyOf(key, Math.min(4, key.length));
	}
}
