/*
 * Wraps a block of log bytes into a JSON payload. The bytes are compressed, then encrypted with
 * the dispatcher's key, then passed through Codec.decode. The result is stored with the key id and
 * both flags.
 */
package sdk.push.core.client.net.packet.bilog;

import org.json.JSONObject;

import sdk.common.lib.crypto.Crypto;
import sdk.common.lib.util.Codec;
import sdk.common.lib.util.Dispatcher;
import sdk.push.core.client.net.packet.ReconnectEvent;

public final class BiLogPacket extends ReconnectEvent {
	private boolean compressed = true;
	private boolean encrypted  = true;

	public BiLogPacket(String name, byte[] logData) {
		super(name);
		// 压缩
		byte[] data = logData;
		if (compressed) {
			data = Codec.compress(logData);
		}

		// 加密
		if (encrypted) {
			// Encryption runs on the compressed output, not on the raw log, so the two flags
			// describe steps applied in that order.
			data = Crypto.encrypt(data, Dispatcher.getInstance().getEncryptKey());
		}

		// 组包
		JSONObject json = new JSONObject();
		// Any failure here is swallowed and setData is skipped, which leaves the packet without a
		// body.
		try {
			json.put("Key", new String(Codec.decode(Dispatcher.getInstance().getKeyId()),
				"UTF-8"));
			json.put("isCompressed", compressed);
			json.put("isEncrypted", encrypted);
			json.put("logData", new String(Codec.decode(data), "UTF-8"));
			setData(json.toString().getBytes());
		} catch (Exception e) {
		}
	}

	@Override
	public final int getType() {
		return 0x0;
	}
}
