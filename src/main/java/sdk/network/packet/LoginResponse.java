/*
 * Login reply packet (command 5) whose first byte holds flags: 0x40 asks for a retry, 0x80 says a
 * message follows, and the remaining bits are handed to charsetOf and charsetFlag for the text
 * charset. A message is a 2-byte length at offset 1 followed by the text from offset 3. encode
 * writes this layout and then eight zero bytes.
 */
package sdk.network.packet;

import sdk.common.lib.log.Logger;
import sdk.core.net.message.ByteUtil;
import sdk.core.transport.codec.packet.Packet;

public final class LoginResponse extends Packet {

     public LoginResponse() {
        command = 0x05; //LOGIN_RESP CMD
    }

    public String message;
    public boolean retry;
    public boolean hasMessage;
    public String charset;

    @Override
    public final void decode(byte[] data) {
        int nextIndex = 0;
        byte info = data[nextIndex];
        Logger.debug("LoginResult","info:"+info);
        retry = (info & 0x40) != 0;  //是否重试
        hasMessage = (info & 0x80) != 0;
        if (hasMessage) {
            charset = charsetOf(info);
            // If charset decoding throws, the exception is swallowed and message keeps its
            // previous value.
            int msgLen = ByteUtil.readShort(data, nextIndex + 1);
            try {
                message = new String(data, 3, msgLen, charset);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final byte[] encode() {
        // Example: retry true and hasMessage false give info 0x40 and a 9-byte buffer.
        int info = retry ? 0x40 : 0;
        byte[] msgBytes = null;
        int bufSize = 1;
        int msgLen = 0;
        if (hasMessage) {
            info |= 0x80;
            try {
                // A null message or an unsupported charset is swallowed here; a zero length with
                // no text is then written.
                msgBytes = message.getBytes(charset);
                msgLen = msgBytes.length;
                bufSize += 2 + msgLen;
            } catch (Exception e) {
                bufSize += 2;
            }
            info |= charsetFlag(charset);
        }
        // eight trailing bytes left zero
        bufSize += 8;
        byte[] result = new byte[bufSize];
        ByteUtil.writeByte((byte) info, result, 0);
        if (hasMessage) {
            ByteUtil.writeShort(msgLen, result, 1);
            if (msgBytes != null)
                ByteUtil.copy(msgBytes, 0, result, 3, msgLen);
        }
        return result;
    }
}
