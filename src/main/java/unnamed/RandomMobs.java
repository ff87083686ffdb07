/*
 * Gives living non-player entities a numeric id name, and maps such names to one of several
 * numbered texture variants. For a texture path, findVariants probes the selected texture pack for
 * base2.ext, base3.ext and so on. It caches the resulting path array per path until clearCache.
 * pickVariant then hashes the entity name to choose one path and returns its texture id, or -1
 * when no variant applies.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RandomMobs
{
    /**
     * Maps a texture path to its array of variant paths; filled lazily by pickVariant and emptied
     * only by clearCache.
     */
    private static Map variantCache = new HashMap();
    private static Random random;
    
    static {
        RandomMobs.random = new Random();
    }
    
    public static void assignIdName(final Entity entity) {
        // An existing idName is never replaced; players and entities that aren't EntityLivingBase
        // are left untouched.
        if (entity.idName == null && entity instanceof EntityLivingBase && !(entity instanceof EntityPlayer)) {
            final EntityLivingBase entityLiving = (EntityLivingBase)entity;
            final int id = entityLiving.persistentId;
            entity.idName = "" + id;
        }
    }
    
    public static void assignIdNames(final World worldOld, final World worldNew) {
        // Only the new world's loaded entities are named; nothing happens when it is null.
        if (worldNew != null) {
            final List list = worldNew.getLoadedEntityList();
            for (int i = 0; i < list.size(); ++i) {
                final Entity entity = (Entity)list.get(i);
                assignIdName(entity);
            }
        }
    }
    
    public static int pickVariant(final String name, final String path) {
        if (path == null) {
            return -1;
        }
        if (name == null) {
            return -1;
        }
        // Names need at least two characters with a digit first, so ids 0 to 9 and negative ids
        // ("-5") get -1.
        if (name.length() <= 1) {
            return -1;
        }
        final char c = name.charAt(0);
        if (c < '0' || c > '9') {
            return -1;
        }
        // The same name always picks the same variant; e.g. a hash of 47 with three variants
        // selects paths[2].
        final int hash = Math.abs(name.hashCode());
        String[] paths = (String[])variantCache.get(path);
        if (paths == null) {
            paths = findVariants(path);
            variantCache.put(path, paths);
        }
        if (paths != null && paths.length > 0) {
            final String pathSelected = paths[hash % paths.length];
            final TextureManager textureManager = Config.getMinecraft().renderEngine;
            final int textureId = textureManager.getTexture(pathSelected);
            return textureId;
        }
        return -1;
    }
    
    private static String[] findVariants(final String path) {
        final TextureManager textureManager = Config.getMinecraft().renderEngine;
        final String[] defaultReturn = { path };
        // 46 is '.', so "mob/zombie.png" splits into base "mob/zombie" and extension ".png"; a
        // path with no dot has no variants.
        final int pos = path.lastIndexOf(46);
        if (pos < 0) {
            return defaultReturn;
        }
        final String basePath = path.substring(0, pos);
        final String ext = path.substring(pos);
        final int count = countVariants(path, basePath, ext);
        // A count of 1 means base2.ext was not found, so only the original path is used.
        if (count <= 1) {
            return defaultReturn;
        }
        final String[] paths = new String[count];
        paths[0] = path;
        for (int i = 1; i < paths.length; ++i) {
            // Entry i is numbered i + 1, e.g. paths[1] is base2.ext and paths[2] is base3.ext.
            paths[i] = basePath + (i + 1) + ext;
        }
        Config.log("RandomMobs: " + path + ", variants: " + paths.length);
        return paths;
    }
    
    // Probes base2.ext, base3.ext, ... in the selected texture pack until one is missing.
    private static int countVariants(final String pathBase, final String pathStart, final String pathEnd) {
        final TextureManager textureManager = Config.getMinecraft().renderEngine;
        final int maxCount = 1000;
        // Returns the last number that opened, e.g. if base2 and base3 exist but base4 does not,
        // the result is 3; an IOException ends the search the same way, and the count is capped at
        // 1000.
        int count = 2;
        while (count < maxCount) {
            final String path = pathStart + count + pathEnd;
            try {
                final InputStream in = textureManager.saveList.getSelected().openStream(path);
                if (in != null) {
                    in.close();
                    ++count;
                    continue;
                }
                return count - 1;
            }
            catch (IOException e) {
                return count - 1;
            }
        }
        return maxCount;
    }
    
    public static void clearCache() {
        RandomMobs.variantCache.clear();
    }
}
