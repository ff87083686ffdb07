// Stand-in for the game's block access: read-only view of blocks, metadata, light and biomes (World and RegionView give one).
package unnamed;

public interface BlockAccess {
    Biome getBiome(int x, int z);

    int getBlockId(int x, int y, int z);

    boolean isAirBlock(int x, int y, int z);

    Material getBlockMaterial(int x, int y, int z);

    int getBlockMetadata(int x, int y, int z);

    int getLightBrightnessForSkylight(int x, int y, int z, int minLight);

    float getLightBrightness(int x, int y, int z, int minLight);

    float getLightBrightnessFloat(int x, int y, int z);

    TileEntity getTileEntity(int x, int y, int z);

    boolean isOpaqueCube(int x, int y, int z);

    boolean isNormalCube(int x, int y, int z);

    boolean hasSupport(int x, int y, int z);

    int getActualHeight();

    boolean isLoaded();
}
