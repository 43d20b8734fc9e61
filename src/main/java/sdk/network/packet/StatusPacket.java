/*
 * Status packet (command 4, attributes 0x34) with a 12-byte body: an 8-byte server time, then a
 * 4-byte int that encode fills with statusCode in its top 8 bits and sequence in its low 24.
 */
package sdk.network.packet;

import sdk.core.net.message.ByteUtil;
import sdk.core.transport.codec.packet.Packet;

public final class StatusPacket extends Packet {

    public long serverTime;
    public int sequence;
    public byte statusCode;

    public StatusPacket() {
        command = 0x04;  //status cmd
        attributes = 0x34;
    }

    @Override
    public final void decode(byte[] data) {
        int i = 0;
        serverTime = ByteUtil.readLong(data, i);

        i = 8;
        statusCode = data[i];
        // The int read at offset 8 still includes the status byte, so masking with 0xffffff keeps
        // only the 24-bit sequence.
        sequence = 0xffffff & ByteUtil.readInt(data, i);
    }

    @Override
    public final byte[] encode() {

        int bufSize = 8 + 1 + 3; // serverTime + statusCode + 3-byte sequence
        byte[] result = new byte[bufSize];
        ByteUtil.writeLong(serverTime, result, 0);
        // Masking statusCode with 0xff stops a negative byte from sign-extending over the sequence
        // bits.
        ByteUtil.writeInt(((0xff & statusCode) << 24) | sequence, result, 8);

        return result;
    }
}
