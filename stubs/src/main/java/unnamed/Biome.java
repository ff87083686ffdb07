// Stand-in for the game's biome: an id in the biome list with its surface blocks, climate and decorator.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Biome {
    public static final Biome[] biomeList = new Biome[256];
    private static int nextId = 0;

    public static final Biome OCEAN = new Biome(nextId++);
    public static final Biome plains = new Biome(nextId++);
    public static final Biome desert = new Biome(nextId++);
    public static final Biome EXTREME_HILLS = new Biome(nextId++);
    public static final Biome forest = new Biome(nextId++);
    public static final Biome taiga = new Biome(nextId++);
    public static final Biome SWAMPLAND = new Biome(nextId++);
    public static final Biome RIVER = new Biome(nextId++);
    public static final Biome defaultBiome = new Biome(nextId++);
    public static final Biome FROZEN_RIVER = new Biome(nextId++);
    public static final Biome icePlains = new Biome(nextId++);
    public static final Biome iceMountains = new Biome(nextId++);
    public static final Biome MUSHROOM_ISLAND = new Biome(nextId++);
    public static final Biome MUSHROOM_SHORE = new Biome(nextId++);
    public static final Biome BEACH = new Biome(nextId++);
    public static final Biome desertHills = new Biome(nextId++);
    public static final Biome forestHills = new Biome(nextId++);
    public static final Biome taigaHills = new Biome(nextId++);
    public static final Biome EXTREME_HILLS_EDGE = new Biome(nextId++);
    public static final Biome jungle = new Biome(nextId++);
    public static final Biome jungleHills = new Biome(nextId++);
    public static final Biome firstSpawnBiome = new Biome(nextId++);
    public static final Biome secondSpawnBiome = new Biome(nextId++);
    public static final Biome alternateSpawnBiome = new Biome(nextId++);
    public static final Biome C = new Biome(nextId++);
    public static final Biome D = new Biome(nextId++);

    public final int id;
    public byte topBlock;
    public byte fillerBlock;
    public float temperature = 0.5F;
    public float rainfall = 0.5F;
    public List spawnList = new ArrayList();
    public List creatureList = new ArrayList();
    public BiomeDecorator decorator;

    public Biome(int id) {
        this.id = id;
        biomeList[id] = this;
        this.decorator = new BiomeDecorator(this);
    }

    public void decorate(World world, Random random, int chunkX, int chunkZ) {
        this.decorator.decorate(world, random, chunkX, chunkZ);
    }

    public WorldFeature getRandomTreeFeature(Random random) {
        return this.decorator.treeGen;
    }

    public WorldFeature getGrassFeature(Random random) {
        return new WorldFeature();
    }

    public float getTemperature() {
        return this.temperature;
    }

    public int getTemperatureInt() {
        return (int) (this.temperature * 65536.0F);
    }

    public int getRainfallInt() {
        return (int) (this.rainfall * 65536.0F);
    }

    public int getSkyColorByTemp(float temperature) {
        return 0;
    }

    public boolean isHot() {
        return false;
    }

    public boolean canRain() {
        return false;
    }

    /**
     * Always false in this stub, and so is canRain; in the game both depend on the biome's own
     * snow and rain settings.
     */
    public boolean isSnowy() {
        return false;
    }

    /**
     * Always 0 in this stub, and so is the foliage colour; in the game both are looked up from the
     * biome's temperature and rainfall.
     */
    public int getGrassColor() {
        return 0;
    }

    public int getFoliageColor() {
        return 0;
    }
}
