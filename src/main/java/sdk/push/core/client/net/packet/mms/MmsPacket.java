/*
 * A request packet whose binary reply MmsParser splits into MMS parts, adding the parts' total
 * length to the supplied TaskState.
 */
package sdk.push.core.client.net.packet.mms;

import java.util.List;

import sdk.common.lib.log.Logger;
import sdk.model.TaskState;
import sdk.push.core.client.net.packet.ReconnectEvent;
import sdk.push.core.client.net.parser.MmsParser;

/**
 * MMS消息包
 */
public final class MmsPacket extends ReconnectEvent {
	public List mmsList;
	public TaskState mmsParser;

	public MmsPacket(String name, TaskState mmsParser) {
		super(name);
		Logger.info("GexinSdk", name);
		this.mmsParser = mmsParser;
	}

	@Override
	public final int getType() {
		return 0x10010;
	}

	@Override
	public final void onResponse(byte[] binary) {
		// parsed is cleared first, so a failed parse leaves it false and mmsList null, which is
		// how a failure shows to callers.
		parsed = false;
		try {
			mmsList = MmsParser.getInstance().parseParts(binary, 0, mmsParser);
			parsed = true;
		} catch (Exception e) {
			Logger.info("GexinSdk", "parse mms data failed : " + e.getMessage());
			mmsList = null;
		}
	}
}
