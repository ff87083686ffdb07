// Stand-in for the game's world info: name, seed, spawn, time and weather of a world.
package unnamed;

public class WorldInfo {
    private String levelName;
    private long seed;
    private EntityName terrainType = EntityName.DEFAULT;
    private boolean mapFeaturesEnabled;
    private boolean hardcore;
    private int spawnX;
    private int spawnY;
    private int spawnZ;
    private long totalWorldTime;
    private int dimensionType;
    private boolean raining;
    private int rainTime;
    private boolean thundering;
    private int thunderTime;
    private boolean initialized;
    private boolean commandsAllowed;
    private int saveVersion;

    /**
     * Only the seed, the terrain type and the map-feature and hardcore flags come from the
     * settings; the game also takes the game type and the commands flag, which here stays false
     * because nothing sets commandsAllowed.
     */
    public WorldInfo(WorldSettings settings, String levelName) {
        this.levelName = levelName;
        if (settings != null) {
            seed = settings.getSeed();
            terrainType = settings.getTerrainType();
            mapFeaturesEnabled = settings.isMapFeaturesEnabled();
            hardcore = settings.isHardcore();
        }
    }

    public String getLevelName() {
        return levelName;
    }

    public void setWorldName(String levelName) {
        this.levelName = levelName;
    }

    public long getSeed() {
        return seed;
    }

    public EntityName getTerrainType() {
        return terrainType;
    }

    public boolean isMapFeaturesEnabled() {
        return mapFeaturesEnabled;
    }

    public boolean isHardcoreModeEnabled() {
        return hardcore;
    }

    public int getSpawnX() {
        return spawnX;
    }

    public int getSpawnY() {
        return spawnY;
    }

    public int getSpawnZ() {
        return spawnZ;
    }

    public void setSpawn(int x, int y, int z) {
        spawnX = x;
        spawnY = y;
        spawnZ = z;
    }

    public long getTotalWorldTime() {
        return totalWorldTime;
    }

    public void setWorldTime(long time) {
        totalWorldTime = time;
    }

    public int getDimensionType() {
        // Always 0 here, since nothing sets it.
        return dimensionType;
    }

    public boolean isRaining() {
        return raining;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    public int getRainTime() {
        return rainTime;
    }

    public void setRainTime(int rainTime) {
        this.rainTime = rainTime;
    }

    public boolean isThundering() {
        return thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    public int getThunderTime() {
        return thunderTime;
    }

    public void setThunderTime(int thunderTime) {
        this.thunderTime = thunderTime;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public boolean areCommandsAllowed() {
        return commandsAllowed;
    }

    public void setSaveVersion(int saveVersion) {
        this.saveVersion = saveVersion;
    }

    public int getSaveVersion() {
        return saveVersion;
    }
}
