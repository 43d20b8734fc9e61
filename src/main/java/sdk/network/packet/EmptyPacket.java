/*
 * Packet with command 0 and no body: decode ignores its input and encode returns null rather than
 * an empty array.
 */
package sdk.network.packet;

import sdk.core.transport.codec.packet.Packet;

public final class EmptyPacket extends Packet {

    public EmptyPacket() {
        command = 0x0; //empty cmd
    }

    @Override
    public final void decode(byte[] data) {
        //do nothing
    }

    @Override
    public final byte[] encode() {
        //do nothing
        return null;
    }
}
