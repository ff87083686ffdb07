/*
 * Static, synchronized cache that maps region file paths to soft references of open RegionFile
 * objects. World chunk coordinates choose the file r.X.Z.mca by shifting right 5 bits, and the low
 * 5 bits give the chunk's position inside it.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RegionFileCache
{
    private static final Map regionCache = new HashMap();

    public static synchronized RegionFile getRegionFile(File baseDir, int chunkX, int chunkZ)
    {
        File regionDir = new File(baseDir, "region");
        // Arithmetic shift floors negative values; e.g. chunk (-1, 40) gives file r.-1.1.mca.
        File regionPath = new File(regionDir, "r." + (chunkX >> 5) + "." + (chunkZ >> 5) + ".mca");
        Reference reference = (Reference)regionCache.get(regionPath);

        if (reference != null)
        {
            // A reference cleared by the garbage collector falls through, and the file is opened
            // again.
            RegionFile regionFile = (RegionFile)reference.get();
            if (regionFile != null) return regionFile;
        }

        if (!regionDir.exists())
        {
            regionDir.mkdirs();
        }

        // Once 256 entries exist, every cached file still reachable is closed and the map is
        // emptied before the new one is added.
        if (regionCache.size() >= 256)
        {
            clearCache();
        }

        RegionFile regionFile = new RegionFile(regionPath);
        regionCache.put(regionPath, new SoftReference(regionFile));
        return regionFile;
    }

    public static synchronized void clearCache()
    {
        Iterator iterator = regionCache.values().iterator();

        while (iterator.hasNext())
        {
            Reference reference = (Reference)iterator.next();

            try
            {
                RegionFile regionFile = (RegionFile)reference.get();
                if (regionFile != null)
                {
                    regionFile.close();
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        regionCache.clear();
    }

    public static DataInputStream getChunkDataInputStream(File baseDir, int chunkX, int chunkZ)
    {
        // Masking with 31 gives the in-region position; e.g. (-1, 40) becomes local (31, 8).
        return getRegionFile(baseDir, chunkX, chunkZ).getChunkDataInputStream(chunkX & 31, chunkZ & 31);
    }

    public static DataOutputStream getChunkDataOutputStream(File baseDir, int chunkX, int chunkZ)
    {
        return getRegionFile(baseDir, chunkX, chunkZ).getChunkDataOutputStream(chunkX & 31, chunkZ & 31);
    }
}
