/*
 * Splits an MMS byte buffer into parts without copying it. After a 4-byte header, each part is a
 * zero-terminated name, a zero-terminated content type, a 4-byte length, and then that many body
 * bytes.
 */
package sdk.push.core.client.net.parser;

import java.util.ArrayList;
import java.util.List;

import sdk.common.lib.log.Logger;
import sdk.common.lib.util.Codec;
import sdk.model.TaskState;

public final class MmsParser {
	private static MmsParser	instance;

	/** 解析MMS消息的数据，不构建MMS消息结构 */
	public static List parseParts(byte[] data, int start, TaskState mmsParser) {
		int len = 0;
		int i = start;
		if (data == null || data.length <= 0) {
			throw new IllegalArgumentException("data == null || offset >= data.length");
		}
		String mmsLogo = new String(data, 0, 4);

		Logger.info("GexinSdk", "mmsLogo : " + mmsLogo);
		List parts = new ArrayList(3);
		int totalLength = 0;
		i += 4;

		for (; i < data.length;) {
			for (len = 0; i < data.length && data[i] != 0x00; i++) {
				len++;
			}

			// 第1部分：名称
			String name = new String(data, i - len, len);
			// 跳过结尾的0
			i++;

			for (len = 0; i < data.length && data[i] != 0x00; i++) {
				len++;
			}

			// 第2部分:类型
			String contentType = new String(data, i - len, len).toLowerCase();
			i++;

			// 第3部分：长度
			len = Codec.readInt(new byte[]{data[i + 3], data[i + 2], data[i + 1],
				data[i]}, 0);
			i += 4;
			MmsPart child = new MmsPart();
			child.name = name;
			child.contentType = contentType;
			child.offset = i;
			child.length = len;
			child.data = data;
			totalLength += len;
			parts.add(child);
			i += len;
		}
		mmsParser.addTotalLength(totalLength);
		return parts;
	}

	public static MmsParser getInstance() {
		if (instance == null) {
			instance = new MmsParser();
		}
		return instance;
	}
}
