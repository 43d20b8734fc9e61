/*
 * Builds a BI upload payload from a byte body with BIType "4", the key id and both flags. The body
 * is always compressed but is encrypted only when the dispatcher holds an encryption key. The
 * reply is checked for an "ok" marker.
 */
package sdk.push.core.client.net.packet.bilog;

import com.igexin.sdk.SdkMainService;

import org.json.JSONObject;

import sdk.common.lib.crypto.Crypto;
import sdk.common.lib.log.Logger;
import sdk.common.lib.util.Codec;
import sdk.common.lib.util.Dispatcher;
import sdk.push.core.client.net.packet.ReconnectEvent;

public final class UploadBiLogPacket extends ReconnectEvent {
	private boolean compressed = true;
	private boolean encrypted  = true;
	private boolean waitingAck = false;

	public UploadBiLogPacket(String name, byte[] body) {
		super(name);
		waitingAck = false;
		Logger.trace("UploadBiLogPlugin", "init");
		// 压缩
		byte[] data = body;
		if (compressed) {
			data = Codec.compress(body);
		}
		String keyId = "";
		// 加密
		if (Dispatcher.getInstance().getEncryptKey() == null) {
			encrypted = false;
		} else {
			try {
				keyId = new String(Codec.decode(Dispatcher.getInstance().getKeyId()),
					"UTF-8");
			} catch (Exception e) {
			}
		}
		if (encrypted) {
			data = Crypto.encrypt(data, Dispatcher.getInstance().getEncryptKey());
		}
		// 组包
		JSONObject json = new JSONObject();
		try {
			json.put("BIType", String.valueOf(4));
			json.put("Key", keyId);
			json.put("isCompressed", compressed);
			json.put("isEncrypted", encrypted);
			json.put("BIData", new String(Codec.decode(data), "UTF-8"));
			setData(json.toString().getBytes());
		} catch (Exception e) {
		}
	}

	@Override
	public final int getType() {
		return 0x3D5D08;
	}

	@Override
	public final void onResponse(byte[] data) {
		Logger.verbose("UploadBiLogPlugin:responseData:--- ", new String(data));
		// n() is called on the service singleton only when the reply bytes at positions 5 and 6
		// are 'o' and 'k' and waitingAck is set.
		if (data[5] == 'o' && data[6] == 'k' && waitingAck) {
			SdkMainService.l().n();
		}
	}
}
