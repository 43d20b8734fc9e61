/*
 * Login packet (command 6, attributes 0x34) carrying a session key, a user name and a device id.
 * Only encode does work; decode ignores its input. Null constructor arguments become empty
 * strings, so encode never meets a null field.
 */
package sdk.network.packet;

import sdk.core.net.message.ByteUtil;
import sdk.core.transport.codec.packet.Packet;

public final class LoginRequest extends Packet {

    String userName;
    String sessionKey;
    String deviceId;

    public LoginRequest(String name, String password, String deviceid) {
        command = 0x6; //LOGIN CMD
        attributes = 0x34;
        this.userName = name == null ? "" : name;
        this.sessionKey = password == null ? "" : password;
        this.deviceId = deviceid == null ? "" : deviceid;
    }

    @Override
    public final void decode(byte[] data) {
        //do nothing
    }

    @Override
    public final byte[] encode() {
        // getBytes uses the platform default charset, and the fields are written as session key,
        // user name, device id, which is not the constructor's argument order.
        byte[] skeyBytes = sessionKey.getBytes();
        byte[] userBytes = userName.getBytes();
        byte[] deviceBytes = this.deviceId.getBytes();

        // each field is preceded by a one-byte length
        int bufSize = 1 + skeyBytes.length + 1 + userBytes.length  + 1 + deviceBytes.length ;
        byte[] result = new byte[bufSize];
        ByteUtil.writeByte(skeyBytes.length, result, 0);
        System.arraycopy(skeyBytes, 0, result, 1, skeyBytes.length);
        // Example: key "ab", user "u", device "" give the bytes 2,'a','b',1,'u',0, six in all,
        // with dstIndex 3 and then 5.
        int dstIndex = skeyBytes.length + 1;
        ByteUtil.writeByte(userBytes.length, result, dstIndex);
        System.arraycopy(userBytes, 0, result, dstIndex + 1, userBytes.length);
        dstIndex += 1 + userBytes.length;
        ByteUtil.writeByte(deviceBytes.length, result, dstIndex);
        System.arraycopy(deviceBytes, 0, result, dstIndex + 1, deviceBytes.length);
         return result;
    }
}
