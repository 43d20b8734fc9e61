/*
 * Reply to a record (command 0x1a) that uses the same body layout as RecordPacket: message id,
 * flags byte, timestamp, length-prefixed topic, then varint-prefixed payload and trailer. Unlike
 * RecordPacket, its constructor sets no attributes. A failed topic decode sets topic to "", and
 * encode never changes attributes.
 */
package sdk.network.packet;

import sdk.core.net.message.ByteUtil;
import sdk.core.transport.codec.packet.Packet;

public final class RecordReplyPacket extends Packet {

    public int messageId;
    public long timestamp;
    public String topic;
    public Object payload;
    public Object trailer;
    public int flags;// 0x00, 0x40, 0x80 or 0xc0 (0xc0: binary payload)
    public String charset = "UTF-8";

    public RecordReplyPacket() {
        command = 0x1a; //record reply cmd
    }

    @Override
    public final void decode(byte[] data) {
        messageId = ByteUtil.readShort(data, 0);
        // Bits 0xc0 become flags; the full byte selects the charset through charsetOf.
        flags = ((data[2] & 0xc0));
        charset = charsetOf(data[2]);
        timestamp = ByteUtil.readLong(data, 3);
        int nextIndex = 0;
        // The unsigned topic length, 0 to 255, sits at offset 11, and the topic text begins at
        // offset 12.
        int topicLen = (0xff & (data[11]));
        try {
            topic = new String(data, 12, topicLen, charset);
        } catch (Exception e) {
            // Resetting to "" means a failed decode never leaves a stale topic behind.
            topic = "";
        }

        nextIndex += (12 + topicLen);
        // lengths are stored in 7-bit groups, the high bit marks that more follow
        int payloadLen = 0;
        while (true) {
            // Big-endian 7-bit groups: for example, 0x82 0x01 gives 2, shifted to 256, OR 1, so
            // 257.
            payloadLen |= ((0x7f & data[nextIndex]));
            if ((data[nextIndex] & 0x80) == 0) {
                break;
            }
            payloadLen <<= 7;
            nextIndex++;
        }
        nextIndex++;
        // A negative or overlong length throws here, before the arraycopy or String calls.
        checkLength(payloadLen, nextIndex, data);

        if (payloadLen > 0) {
            // The payload type follows the flags: byte[] for 0xc0, otherwise a String, which is
            // left unchanged if decoding throws.
            if (flags == 0xc0) {
                payload = new byte[payloadLen];
                System.arraycopy(data, nextIndex, payload, 0, payloadLen);
            } else {
                try {
                    payload = new String(data, nextIndex, payloadLen, charset);
                } catch (Exception e) {
                }
            }
        }
        nextIndex += payloadLen;
        // The trailer length starts right after the payload bytes, and its byte is read even when
        // the payload length is 0.
        int trailerLen = 0;
        while (true) {
            trailerLen |= ((0x7f & data[nextIndex]));
            if ((data[nextIndex] & 0x80) == 0) {
                break;
            }
            trailerLen <<= 7;
            nextIndex++;
        }
        nextIndex++;
        checkLength(trailerLen, nextIndex, data);
        if (trailerLen > 0) {
            trailer = new byte[trailerLen];
            System.arraycopy(data, nextIndex, trailer, 0, trailerLen);
        }
    }

    /**
     * Rejects a length that is negative or larger than the bytes left after offset.
     */
    private static void checkLength(int length, int offset, byte[] data) {
        if (length < 0 || length > data.length - offset) {
            throw new IndexOutOfBoundsException("length " + length + " at offset " + offset);
        }
    }

    @Override
    public final byte[] encode() {
        byte[] result = null;

        try {
            // Failures here or in the casts below are swallowed and make encode return null.
            byte[] topicBytes = topic.getBytes(charset);
            byte[] payloadBytes = null;

            // null or "" means no payload; otherwise its type must match the flags, byte[] for 0xc0
            // and String otherwise.
            if (payload != null && !"".equals(payload)) {
                if (flags == 0xc0) {
                    payloadBytes = (byte[]) payload;
                } else {
                    payloadBytes = ((String) payload).getBytes(charset);
                }
            }
            // A set trailer must be a byte[], whatever the flags are.
            byte[] tailBytes = trailer != null ? (byte[]) trailer : null;

            int payloadSize = payloadBytes == null ? 0 : payloadBytes.length;
            int tailSize = tailBytes == null ? 0 : tailBytes.length;

            byte[] payloadSizeBytes = ByteUtil.toVarint(payloadSize);
            byte[] tailSizeBytes = ByteUtil.toVarint(tailSize);

            // Twelve fixed header bytes, then the topic and the two length-prefixed sections.
            int bufSize = 2 + 1 + 8 + 1 + topicBytes.length + payloadSizeBytes.length + payloadSize + tailSizeBytes.length + tailSize;
            result = new byte[bufSize];
            ByteUtil.writeShort(messageId, result, 0);
            // ORing in charsetFlag lets decode rebuild the charset from the same byte.
            int tempFlags = flags | charsetFlag(charset);
            ByteUtil.writeByte(tempFlags, result, 2);
            ByteUtil.writeLong(timestamp, result, 3);
            ByteUtil.writeByte(topicBytes.length, result, 11);
            int dstIndex = 12 + ByteUtil.copy(topicBytes, 0, result, 12, topicBytes.length);
            dstIndex += ByteUtil.copy(payloadSizeBytes, 0, result, dstIndex, payloadSizeBytes.length);
            if (payloadSize > 0) {
                dstIndex += ByteUtil.copy(payloadBytes, 0, result, dstIndex, payloadSize);
            }
            dstIndex += ByteUtil.copy(tailSizeBytes, 0, result, dstIndex, tailSizeBytes.length);
            if (tailSize > 0) {
                ByteUtil.copy(tailBytes, 0, result, dstIndex, tailSize);
            }
        } catch (Exception e) {
        }
        return result;
    }

}
