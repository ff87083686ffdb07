/*
 * Wraps a source stream and XORs each byte read with a key that starts from the URL's file-name
 * hash and changes after every byte.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

class HashXorInputStream extends InputStream
{
	final UrlOggCodec owner;
	private int seed;
    private InputStream source;

    public HashXorInputStream(UrlOggCodec owner, URL url, InputStream source)
    {
    	
    	this.owner = owner;        
        this.buffer = new byte[1];
        this.source = source;
        String s = url.getPath();
        // The key stream is seeded with the hash of the file name
        this.seed = s.substring(s.lastIndexOf("/") + 1).hashCode();
    }

    byte[] buffer;

    @Override
    public int read() throws IOException
    {
        int i = this.read(this.buffer, 0, 1);
        // -1 passes through unchanged; other bytes are masked to 0..255.
        return i < 0 ? i : this.buffer[0] & 0xFF;
    }

    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException
    {
        int read = this.source.read(bytes, offset, length);

        for (int i = 0; i < read; ++i)
        {
            // Shift binds tighter than XOR, so bits 8 to 15 of seed are used.
            byte newvalue = (byte)(bytes[offset + i] ^ this.seed >> 8);
            bytes[offset + i] = newvalue;
            // The new seed folds in the output byte and wraps on int overflow, so bytes must be
            // read in order from the start.
            this.seed = this.seed * 498729871 + 85731 * newvalue;
        }
        
        return read;
    }
}
