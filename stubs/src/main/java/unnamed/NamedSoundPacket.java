// Stand-in for the game's named sound packet: a sound by name at a position, with volume and pitch.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class NamedSoundPacket extends Packet {
    public String sound;
    public double x;
    public double y;
    public double z;
    public float volume;
    public float pitch;

    public NamedSoundPacket() {
    }

    public NamedSoundPacket(String sound, double x, double y, double z, float volume, float pitch) {
        this.sound = sound;
        this.x = x;
        this.y = y;
        this.z = z;
        this.volume = volume;
        this.pitch = pitch;
    }

    @Override
    public void read(DataInputStream stream) throws IOException {
        this.sound = readString(stream, 32);
        // Coordinates go as doubles here; the game's packet sends each as an int of eight times
        // the value, and pitch as a byte scaled by 63.
        this.x = stream.readDouble();
        this.y = stream.readDouble();
        this.z = stream.readDouble();
        this.volume = stream.readFloat();
        this.pitch = stream.readFloat();
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        writeString(this.sound, stream);
        stream.writeDouble(this.x);
        stream.writeDouble(this.y);
        stream.writeDouble(this.z);
        stream.writeFloat(this.volume);
        stream.writeFloat(this.pitch);
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getSize() {
        return 2 + this.sound.length() * 2 + 32;
    }
}
