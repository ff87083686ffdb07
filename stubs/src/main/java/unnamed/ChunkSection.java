// Stand-in for the game's chunk: a 16x256x16 column holding block ids, metadata, light, tile entities and entities.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChunkSection {
    /** Render flags the chunk renderers set and read. */
    public static boolean isLit;
    public static boolean emptyFlag;

    public final World world;
    public final int x;
    public final int z;
    public boolean isChunkLoaded;
    public boolean sendUpdates;
    public boolean isModified;
    public boolean isTerrainPopulated;
    public long lastSaveTime;

    private final short[] blockIds = new short[65536];
    private final NibbleArray metadata = new NibbleArray(65536, 4);
    private final NibbleArray skyLight = new NibbleArray(65536, 4);
    private final NibbleArray blockLight = new NibbleArray(65536, 4);
    private final int[] heightMap = new int[256];
    private final Map<Integer, TileEntity> tileEntities = new HashMap<Integer, TileEntity>();
    private final List[] entityLists = new List[16];

    public ChunkSection(World world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
        for (int i = 0; i < entityLists.length; i++) {
            entityLists[i] = new ArrayList();
        }
        // Every cell starts at full sky light 15 in this stub, whereas the game's chunk starts
        // dark and works out sky light from the height map when the chunk is generated.
        for (int i = 0; i < 65536; i++) {
            skyLight.set(i & 15, i >> 8, i >> 4 & 15, 15);
        }
    }

    private static int index(int x, int y, int z) {
        return y << 8 | z << 4 | x;
    }

    private static boolean inside(int x, int y, int z) {
        return x >= 0 && x < 16 && z >= 0 && z < 16 && y >= 0 && y < 256;
    }

    public int getBlockId(int x, int y, int z) {
        return inside(x, y, z) ? blockIds[index(x, y, z)] : 0;
    }

    public int getBlockMetadataInternal(int x, int y, int z) {
        return inside(x, y, z) ? metadata.get(x, y, z) : 0;
    }

    public boolean setBlockIdWithMetadata(int x, int y, int z, int id, int meta) {
        if (!inside(x, y, z)) {
            return false;
        }
        int i = index(x, y, z);
        if (blockIds[i] == id && metadata.get(x, y, z) == meta) {
            return false;
        }
        // Only the id, metadata and height map change here; the game's chunk also relights the
        // column and runs the old block's removal and the new block's placement hooks.
        blockIds[i] = (short)id;
        metadata.set(x, y, z, meta);
        updateHeight(x, z);
        isModified = true;
        return true;
    }

    public boolean setBlockId(int x, int y, int z, int id) {
        return setBlockIdWithMetadata(x, y, z, id, 0);
    }

    public boolean setBlockMetadata(int x, int y, int z, int meta) {
        if (!inside(x, y, z) || metadata.get(x, y, z) == meta) {
            return false;
        }
        metadata.set(x, y, z, meta);
        isModified = true;
        return true;
    }

    private void updateHeight(int x, int z) {
        int y = 255;
        while (y >= 0 && blockIds[index(x, y, z)] == 0) {
            y--;
        }
        heightMap[z << 4 | x] = y + 1;
    }

    public int getHeightValue(int x, int z) {
        return heightMap[(z & 15) << 4 | (x & 15)];
    }

    public int getPrecipitationHeight(int x, int z) {
        return getHeightValue(x, z);
    }

    public int getTopFilledSegment() {
        int top = 0;
        for (int h : heightMap) {
            top = Math.max(top, h);
        }
        return top == 0 ? 0 : (top - 1) & ~15;
    }

    public boolean isEmpty() {
        return false;
    }

    public boolean isLoadedBetween(int minY, int maxY) {
        return true;
    }

    public boolean isPopulated() {
        return isTerrainPopulated;
    }

    public int getBlockLightOpacity(int x, int y, int z) {
        int id = getBlockId(x, y, z);
        return id == 0 ? 0 : Block.lightOpacityArray[id];
    }

    public boolean canSeeSky(int x, int y, int z) {
        return y >= getHeightValue(x, z);
    }

    public int getLightValueInternal(EnumSkyBlock type, int x, int y, int z) {
        if (!inside(x, y, z)) {
            return type.defaultLightValue;
        }
        return type == EnumSkyBlock.Sky ? skyLight.get(x, y, z) : blockLight.get(x, y, z);
    }

    public void setLightValue(EnumSkyBlock type, int x, int y, int z, int value) {
        if (inside(x, y, z)) {
            (type == EnumSkyBlock.Sky ? skyLight : blockLight).set(x, y, z, value);
            isModified = true;
        }
    }

    /** The brighter of sky light (less the given subtraction) and block light. */
    public int getBlockLightValue(int x, int y, int z, int subtracted) {
        if (!inside(x, y, z)) {
            return 0;
        }
        int sky = skyLight.get(x, y, z) - subtracted;
        int block = blockLight.get(x, y, z);
        return Math.max(sky, block);
    }

    /**
     * Does nothing in this stub; the game's chunk rechecks the light of some of its blocks on each
     * call.
     */
    public void enqueueRelightChecks() {
    }

    public Biome getBiome(int x, int z, BiomeSource source) {
        return source.getBiome(this.x << 4 | x, this.z << 4 | z);
    }

    public TileEntity getTileEntity(int x, int y, int z) {
        return tileEntities.get(index(x, y, z));
    }

    public void addTileEntity(int x, int y, int z, TileEntity tileEntity) {
        tileEntity.setWorld(world);
        tileEntity.xCoord = this.x * 16 + x;
        tileEntity.yCoord = y;
        tileEntity.zCoord = this.z * 16 + z;
        tileEntity.validate();
        tileEntities.put(index(x, y, z), tileEntity);
    }

    public void removeTileEntity(int x, int y, int z) {
        tileEntities.remove(index(x, y, z));
    }

    public void addEntity(Entity entity) {
        int section = MathHelper.floor(entity.posY / 16D);
        if (section < 0) {
            section = 0;
        }
        if (section >= entityLists.length) {
            section = entityLists.length - 1;
        }
        entity.addedToChunk = true;
        entity.chunkCoordX = x;
        entity.chunkCoordY = section;
        entity.chunkCoordZ = z;
        entityLists[section].add(entity);
    }

    public void removeEntity(Entity entity) {
        removeEntityAtIndex(entity, entity.chunkCoordY);
    }

    public void removeEntityAtIndex(Entity entity, int section) {
        if (section < 0) {
            section = 0;
        }
        if (section >= entityLists.length) {
            section = entityLists.length - 1;
        }
        entityLists[section].remove(entity);
    }

    /** Adds every entity but the given one whose box meets the given box. */
    public void getEntitiesWithinAABBForEntity(Entity except, AxisAlignedBB box, List found) {
        for (List list : entityLists) {
            for (Object o : list) {
                Entity entity = (Entity)o;
                if (entity != except && entity.boundingBox.intersects(box)) {
                    found.add(entity);
                }
            }
        }
    }

    public void getEntitiesOfTypeWithinAAAB(Class type, AxisAlignedBB box, List found) {
        for (List list : entityLists) {
            for (Object o : list) {
                Entity entity = (Entity)o;
                if (type.isAssignableFrom(entity.getClass()) && entity.boundingBox.intersects(box)) {
                    found.add(entity);
                }
            }
        }
    }

    public void setChunkModified() {
        isModified = true;
    }

    public void onChunkLoad() {
        isChunkLoaded = true;
    }

    public void onChunkUnload() {
        isChunkLoaded = false;
    }

    public void load(Renderer provider, Renderer generator, int x, int z) {
    }

    public void populate() {
    }

    public boolean save(boolean all) {
        return isModified;
    }

    public void unload() {
        onChunkUnload();
    }
}
