// Stand-in for the game's block placement packet: the clicked block, its face, the held slot and the hit offset.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PlaceBlockPacket extends Packet {
    public int x;
    public int y;
    public int z;
    public int face;
    public int slot;
    public float offsetX;
    public float offsetY;
    public float offsetZ;

    public PlaceBlockPacket() {
    }

    public PlaceBlockPacket(int x, int y, int z, int face, int slot, float offsetX, float offsetY, float offsetZ) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.face = face;
        this.slot = slot;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    @Override
    public void read(DataInputStream stream) throws IOException {
        // Unlike the game's packet, which sends y as one byte, an item stack and byte offsets,
        // this layout has an int y, a short slot and float offsets.
        this.x = stream.readInt();
        this.y = stream.readInt();
        this.z = stream.readInt();
        this.face = stream.read();
        this.slot = stream.readShort();
        this.offsetX = stream.readFloat();
        this.offsetY = stream.readFloat();
        this.offsetZ = stream.readFloat();
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        stream.writeInt(this.x);
        stream.writeInt(this.y);
        stream.writeInt(this.z);
        stream.write(this.face);
        stream.writeShort(this.slot);
        stream.writeFloat(this.offsetX);
        stream.writeFloat(this.offsetY);
        stream.writeFloat(this.offsetZ);
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getSize() {
        return 27;
    }
}
