// Stand-in for the game's nibble array: 4-bit values packed two to a byte.
package unnamed;

public class NibbleArray {
    public final byte[] data;
    private final int depthBits;
    private final int depthBitsPlusFour;

    public NibbleArray(int size, int depthBits) {
        this.data = new byte[size >> 1];
        this.depthBits = depthBits;
        this.depthBitsPlusFour = depthBits + 4;
    }

    public NibbleArray(byte[] data, int depthBits) {
        this.data = data;
        this.depthBits = depthBits;
        this.depthBitsPlusFour = depthBits + 4;
    }

    public int get(int x, int y, int z) {
        int index = y << depthBitsPlusFour | z << depthBits | x;
        int half = index >> 1;
        return (index & 1) == 0 ? data[half] & 15 : data[half] >> 4 & 15;
    }

    public void set(int x, int y, int z, int value) {
        int index = y << depthBitsPlusFour | z << depthBits | x;
        int half = index >> 1;
        if ((index & 1) == 0) {
            data[half] = (byte)(data[half] & 240 | value & 15);
        } else {
            data[half] = (byte)(data[half] & 15 | (value & 15) << 4);
        }
    }
}
