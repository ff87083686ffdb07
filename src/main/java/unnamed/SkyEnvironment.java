/*
 * Configures a dimension whose answers are fixed rather than computed from world state. Setup
 * assigns a single-biome source, disables the sky, marks the dimension loaded and gives it the id
 * -1. Terrain comes from a RenderState seeded with the world's seed. Light levels follow a curve
 * with a raised floor.
 */
package unnamed;

public class SkyEnvironment extends WorldProvider {
	
	/**
     * creates a new world chunk manager for WorldProvider
     */
    @Override
    public void createSkyRenderer() {
        skyRenderer = new SingleBiomeSource(Biome.defaultBiome, 1.0f, 0.0f);
        hasNoSky = true;
        dimensionLoaded = true;
        dimensionId = -1;
    }
	
	@Override
	public Vec32 getFogColor(float celestialAngle, float partialTicks) {
		// Both arguments are ignored, so the fog color is the same at every time.
		return Vec32.create().set((double)0.200F, (double)0.03f, (double)0.03f);
	}
	
	@Override
    protected void calculateLightBrightnessTable()
    {
		final float minBrightness = 0.1f;
        for (int i = 0; i <= 15; ++i)
        {
            float inverted = 1.0F - (float)i / 15.0F;
            // The curve runs from 0.1 at level 0 to 1.0 at level 15. At level 5, inverted is 2/3,
            // which gives (1/3)/3 = 0.111, then times 0.9 plus 0.1 = 0.2.
            this.lightBrightnessTable[i] = (1.0F - inverted) / (inverted * 3.0F + 1.0F) * (1.0F - minBrightness) + minBrightness;
        }
    }
	
	/**
     * creates the chunk generator for this world
     */
    @Override
    public ChunkSource createChunkGenerator() {
        return new RenderState(world, world.getSeed());
    }
    
    @Override
    public boolean isSurfaceWorld() {
        return false;
    }
    
    @Override
    public boolean isBlockTypeAt(int x, int z) {
        return false;
    }
    
    @Override
    public float getCelestialAngle(long time, float partialTicks) {
        // Time is ignored, so the celestial angle never advances.
        return 0.5f;
    }
    
    @Override
    public boolean hasSkyLight() {
        return false;
    }

	@Override
	public boolean isBlockSolidAt(int blockX, int blockZ) {
		return true;
	}
}
