/*
 * Holds per-dimension settings and the sky and light calculations. setWorld must run first,
 * because it sets world, dimensionType, skyRenderer and the brightness table that the other
 * methods read. The FLAT terrain type changes the sky renderer, chunk generator, logical height,
 * spawn rule and movement factor. createProvider chooses a subclass from the dimension id.
 */
package unnamed;

public abstract class WorldProvider {

    public World world;
    public EntityName dimensionType;
    public BiomeSource skyRenderer;
    public boolean hasNoSky = false;
    public boolean dimensionLoaded = false;
    /**
     * Brightness for each light level from 0 to 15, filled in by calculateLightBrightnessTable.
     */
    public float[] lightBrightnessTable = new float[16];
    public int dimensionId = 0;
    private float[] sunriseColors = new float[4];

    public final void setWorld(World world) {
        this.world = world;
        this.dimensionType = world.getWorldInfo().getTerrainType();
        this.createSkyRenderer();
        this.calculateLightBrightnessTable();
    }

    protected void calculateLightBrightnessTable() {
        float minLight = 0.0F;

        for (int level = 0; level <= 15; ++level) {
            float ratio = 1.0F - (float) level / 15.0F;
            // Level 15 gives ratio 0 and brightness 1, level 0 gives 0, and level 5 gives ratio
            // 2/3 and brightness (1/3) / 3 ≈ 0.111.
            this.lightBrightnessTable[level] = (1.0F - ratio) / (ratio * 3.0F + 1.0F) * (1.0F - minLight) + minLight;
        }
    }

    protected void createSkyRenderer() {
        if (this.world.getWorldInfo().getTerrainType() == EntityName.FLAT) {
            this.skyRenderer = new SingleBiomeSource(Biome.plains, 0.5F, 0.5F);
        } else {
            this.skyRenderer = new BiomeSource(this.world);
        }
    }

    public Renderer createChunkGenerator() {
        return this.dimensionType == EntityName.FLAT ? new FlatChunkGenerator(this.world, this.world.getSeed(), this.world.getWorldInfo().isMapFeaturesEnabled()) : new TerrainChunkGenerator(this.world, this.world.getSeed(), this.world.getWorldInfo().isMapFeaturesEnabled());
    }

    public boolean isBlockTypeAt(int x, int z) {
        return this.world.getHeightValue(x, z) == Block.grass.blockID;
    }

    public float getCelestialAngle(long worldTime, float partialTicks) {
        // Fraction of the day shifted back a quarter and wrapped into 0..1; e.g. worldTime 0 gives
        // -0.25, which becomes 0.75.
        float angle = ((int)(worldTime % 24000L) + partialTicks) / 24000.0F - 0.25F;
        if (angle < 0.0F) {
            ++angle;
        }

        if (angle > 1.0F) {
            --angle;
        }

        float rawAngle = angle;
        angle = 1.0F - (float)((Math.cos((double) angle * 3.141592653589793D) + 1.0D) / 2.0D);
        // Moves one third of the way toward a cosine-eased value; for 0.75 the eased value is
        // about 0.854, so the result is about 0.785.
        angle = rawAngle + (angle - rawAngle) / 3.0F;
        return angle;
    }

    public int getMoonPhase(long worldTime, float partialTicks) {
        // Whole days modulo 8; Java's remainder keeps the sign, so a negative worldTime yields a
        // negative phase.
        return (int) (worldTime / 24000L) % 8;
    }

    public boolean isSurfaceWorld() {
        return true;
    }

    public float[] getSunriseColors(float celestialAngle, float partialTicks) {
        float range = 0.4F;
        final float cosAngle = MathHelper.cos(celestialAngle * 3.1415927F * 2.0F) - 0.0F;
        final float center = -0.0F;
        // Colors apply only while the sun's cosine is within ±0.4. The returned array is shared
        // and overwritten on each call. For angle 0.25, the cosine is 0 and position is 0.5,
        // giving alpha 1 and RGB (0.85, 0.375, 0.2).
        if (cosAngle >= center - range && cosAngle <= center + range) {
            float position = (cosAngle - center) / range * 0.5F + 0.5F;
            float alpha = 1.0F - (1.0F - MathHelper.sin(position * 3.1415927F)) * 0.99F;
            alpha *= alpha;
            this.sunriseColors[0] = position * 0.3F + 0.7F;
            this.sunriseColors[1] = position * position * 0.7F + 0.2F;
            this.sunriseColors[2] = position * position * 0.0F + 0.2F;
            this.sunriseColors[3] = alpha;
            return this.sunriseColors;
        } else {
            return null;
        }
    }

    public Vec32 getFogColor(float celestialAngle, float partialTicks) {
        float brightness = MathHelper.cos(celestialAngle * 3.1415927F * 2.0F) * 2.0F + 0.5F;
        // Brightness is clamped to 0..1; angle 0 gives 2.5, clamped to 1, and angle 0.5 gives 0,
        // which leaves only the 0.06 and 0.09 floors.
        if (brightness < 0.0F) {
            brightness = 0.0F;
        }

        if (brightness > 1.0F) {
            brightness = 1.0F;
        }

        float red = 0.7529412F;
        float green = 0.84705883F;
        float blue = 1.0F;
        red *= brightness * 0.94F + 0.06F;
        green *= brightness * 0.94F + 0.06F;
        blue *= brightness * 0.91F + 0.09F;
        return Vec32.create().set(red, green, blue);
    }

    public boolean hasSkyLight() {
        return true;
    }

    public static WorldProvider createProvider(int dimension) {
        // Ids -1, 0 and 1 map to subclasses, and any other id returns null.
        return dimension == -1 ? new SkyEnvironment() : (dimension == 0 ? new DefaultEnvironment() : (dimension == 1 ? new EndEnvironment() : null));
    }

    public float getCloudHeight() {
        return 128.0F;
    }

    public boolean isSkyEnabled() {
        return true;
    }

    public Vec32 getSpawnCoordinate() {
        return null;
    }

    public int getLogicalHeight() {
        // FLAT worlds report 4, and all other types report 64.
        return this.dimensionType == EntityName.FLAT ? 4 : 64;
    }

    public boolean canSetSpawn() {
        return this.dimensionType != EntityName.FLAT && !this.dimensionLoaded;
    }

    public double getMovementFactor() {
        // FLAT worlds use 1.0, and all other types use 1/32.
        return this.dimensionType == EntityName.FLAT ? 1.0D : 0.03125D;
    }

    public boolean isBlockSolidAt(int x, int z) {
        return false;
    }
}
