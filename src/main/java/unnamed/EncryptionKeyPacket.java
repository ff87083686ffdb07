/*
 * Carries a server id, a public key and a verify token, and writes them in the same order read
 * expects. The key goes on the wire as its encoded bytes and is rebuilt from them through
 * CryptUtil on read.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.PublicKey;

public class EncryptionKeyPacket extends Packet {
    private String serverId;
    private PublicKey publicKey;
    /**
     * Defaults to an empty array so that getSize and write still see a token when none was given.
     */
    private byte[] verifyToken = new byte[0];

    public EncryptionKeyPacket() {
    }

    public EncryptionKeyPacket(String serverId, PublicKey publicKey, byte[] verifyToken) {
        this.serverId = serverId;
        this.publicKey = publicKey;
        this.verifyToken = verifyToken;
    }

    @Override
    public void read(DataInputStream stream) throws IOException {
        this.serverId = readString(stream, 20);
        // The key arrives as raw bytes and is turned back into a PublicKey object.
        this.publicKey = CryptUtil.decodePublicKey(readBytes(stream));
        this.verifyToken = readBytes(stream);
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        writeString(this.serverId, stream);
        writeBytes(stream, this.publicKey.getEncoded());
        writeBytes(stream, this.verifyToken);
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getSize() {
        // Counts two bytes per serverId character plus a fixed 2 for each of the three fields. For
        // example, "abc" with a 162-byte key and a 4-byte token gives 2+6+2+162+2+4 = 178.
        return 2 + this.serverId.length() * 2 + 2 + this.publicKey.getEncoded().length + 2 + this.verifyToken.length;
    }

    public String getServerId() {
        return this.serverId;
    }

    public PublicKey getPublicKey() {
        return this.publicKey;
    }

    public byte[] getVerifyToken() {
        return this.verifyToken;
    }
}
