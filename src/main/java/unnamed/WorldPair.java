/*
 * Immutable pair of a ChunkPos and a CompoundTag of generator settings.
 */
package unnamed;

class WorldPair {

    public final ChunkPos world;
    public final CompoundTag generatorSettings;

    public WorldPair(ChunkPos world, CompoundTag generatorSettings) {
        this.world = world;
        this.generatorSettings = generatorSettings;
    }
}
