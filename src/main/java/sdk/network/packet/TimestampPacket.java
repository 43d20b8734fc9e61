/*
 * Timestamp packet (command 9) whose body is exactly one 8-byte long at offset 0, written and read
 * through ByteUtil.
 */
package sdk.network.packet;

import sdk.core.net.message.ByteUtil;
import sdk.core.transport.codec.packet.Packet;

public final class TimestampPacket extends Packet {

    public long timestamp;

    public TimestampPacket() {
        command = 0x09;  //TIMESTAMP
    }

    @Override
    public final void decode(byte[] data) {
        timestamp = ByteUtil.readLong(data, 0);
    }

    @Override
    public final byte[] encode() {
        byte[] result = new byte[8];
        ByteUtil.writeLong(timestamp, result, 0);
        return result;
    }
}
