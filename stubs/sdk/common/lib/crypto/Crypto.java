// Stand-in for the Getui push SDK's cipher (the SDK's own code, which the tree lacks), done with the increment
// plug-in's own RC4 (Rc4Cipher).
package sdk.common.lib.crypto;

import com.igexin.increment.util.Rc4Cipher;

public final class Crypto {
	private Crypto() {
	}

	public static byte[] encrypt(byte[] data, byte[] key) {
		return Rc4Cipher.crypt(data, key);
	}
}
