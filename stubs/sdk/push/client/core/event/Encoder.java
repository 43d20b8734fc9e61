// Stand-in for the Getui push SDK's login key encoder (the SDK's own code, which the tree lacks): the MD5
// of the key, used as the cipher key of the BI logs.
package sdk.push.client.core.event;

import java.security.MessageDigest;

public final class Encoder {
	public static byte[] encode(byte[] data) {
		try {
			return MessageDigest.getInstance("MD5").digest(data);
		} catch (Exception e) {
			return data;
		}
	}
}
