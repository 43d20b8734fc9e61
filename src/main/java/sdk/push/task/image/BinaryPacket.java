/*
 * A packet whose payload is the given bytes, unchanged, sent with type 0x10016.
 */
package sdk.push.task.image;

import sdk.push.core.client.net.packet.ReconnectEvent;

/**
 * Binary消息 消息内容落在binary里面
 */
public final class BinaryPacket extends ReconnectEvent {
	public BinaryPacket(String name, byte[] binary) {
		super(name);
		setData(binary);
	}

	@Override
	public final int getType() {
		return 0x10016;
	}
}
