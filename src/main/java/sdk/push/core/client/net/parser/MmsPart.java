/*
 * One parsed part, whose body is data[offset] through data[offset + length - 1] inside the full
 * buffer that all parts share.
 */
package sdk.push.core.client.net.parser;

/**
 * MMS消息体
 */
public final class MmsPart {

	public int length;
	String name;
	String contentType;
	public int offset;
	public byte[] data;

	/**
	 * 正文名称
	 */
	public final String getName() {
		return name;
	}

	/**
	 * 正文类型
	 */
	public final String getContentType() {
		return contentType;
	}

}
