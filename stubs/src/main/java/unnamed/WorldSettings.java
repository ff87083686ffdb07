// Stand-in for the game's world settings: seed, terrain type and flags of a new world.
package unnamed;

public class WorldSettings {
    private final long seed;
    private final EntityName terrainType;
    private final boolean mapFeaturesEnabled;
    private final boolean hardcore;
    private boolean bonusChestEnabled;
    private final EntityKind gameType;

    public WorldSettings(long seed, EntityKind gameType, boolean mapFeaturesEnabled, boolean hardcore, EntityName terrainType) {
        this.seed = seed;
        this.gameType = gameType;
        this.mapFeaturesEnabled = mapFeaturesEnabled;
        this.hardcore = hardcore;
        this.terrainType = terrainType;
    }

    public WorldSettings enableBonusChest() {
        bonusChestEnabled = true;
        return this;
    }

    public long getSeed() {
        return seed;
    }

    public EntityKind getGameType() {
        return gameType;
    }

    public EntityName getTerrainType() {
        return terrainType;
    }

    public boolean isMapFeaturesEnabled() {
        return mapFeaturesEnabled;
    }

    public boolean isHardcore() {
        return hardcore;
    }

    public boolean isBonusChestEnabled() {
        return bonusChestEnabled;
    }
}
