/*
 * Scatters ores, plants, trees, ponds and liquids through one chunk, using attempt counts held in
 * fields that biomes can change. decorate stores the world, Random and chunk origin in fields,
 * runs generateDecorations, then clears world and random; a world that is still set makes a
 * further call throw. generateDecorations starts with generateOres, which places ores through
 * generateUniform or generateTriangular. It then runs its loops in a fixed order, all drawing from
 * the one Random, so changing any count or the order shifts every later draw.
 */
package unnamed;

import java.util.Random;

public class BiomeDecorator
{
    protected World world;
    protected Random random;
    protected int chunkX;
    protected int chunkZ;
    protected Biome biome;
    /**
     * These feature objects are built once per decorator and reused for every chunk; dead bushes,
     * the uncommon feature and the liquid features are instead constructed fresh for each
     * placement.
     */
    protected WorldFeature treeGen = new TreeFeature(4);
    protected WorldFeature flowerGen = new FlowerFeature(7, Block.sand.blockID);
    protected WorldFeature redFlowerGen = new FlowerFeature(6, Block.oreIron.blockID);
    protected WorldFeature coalOreGen = new OreFeature(Block.oreCoal.blockID, 32);
    protected WorldFeature ironOreGen = new OreFeature(Block.oreIron.blockID, 32);
    protected WorldFeature goldOreGen = new OreFeature(Block.oreGold.blockID, 16);
    protected WorldFeature redstoneOreGen = new OreFeature(Block.oreRedstone.blockID, 8);
    protected WorldFeature diamondOreGen = new OreFeature(Block.oreDiamond.blockID, 8);
    protected WorldFeature lapisOreGen = new OreFeature(Block.oreLapis.blockID, 7);
    protected WorldFeature dirtOreGen = new OreFeature(Block.dirt.blockID, 7);
    protected WorldFeature gravelOreGen = new OreFeature(Block.gravel.blockID, 6);
    protected WorldFeature reedGen = new PlantFeature(Block.reeds.blockID);
    protected WorldFeature pumpkinGen = new PlantFeature(Block.pumpkin.blockID);
    protected WorldFeature brownMushroomGen = new PlantFeature(Block.mushroomBrown.blockID);
    protected WorldFeature redMushroomGen = new PlantFeature(Block.mushroomRed.blockID);
    protected WorldFeature lilyPadGen = new LilyPadFeature();
    protected WorldFeature pondGen = new PondFeature();
    protected WorldFeature melonGen = new MelonFeature();
    protected WorldFeature cactusGen = new CactusFeature();
    /**
     * Attempt counts per chunk; RareFeatureBiome sets bigTreeCount to -999, which keeps the big
     * tree loop from running even after the one-in-ten bonus.
     */
    protected int cactusCount = 0;
    protected int bigTreeCount = 0;
    protected int reedCount = 2;
    protected int grassCount = 1;
    protected int deadBushCount = 0;
    protected int mushroomCount = 0;
    protected int pondCount = 0;
    protected int melonCount = 0;
    protected int extraFlowerCount = 1;
    protected int flowerCount = 3;
    protected int treeCount = 1;
    protected int lilyCount = 0;
    /**
     * Gates the 50 water and 20 lava LiquidFeature attempts at the end of generateDecorations.
     */
    public boolean generateDungeons = true;

    public BiomeDecorator(Biome biome)
    {
        this.biome = biome;
    }

    /**
     * chunkX and chunkZ are added straight to block offsets, so they are taken as block
     * coordinates of the chunk's corner; world and random are held only while generateDecorations
     * runs.
     */
    public void decorate(World world, Random random, int chunkX, int chunkZ)
    {
        if (this.world != null)
        {
            throw new RuntimeException("Already decorating!!");
        }
        else
        {
            this.world = world;
            this.random = random;
            this.chunkX = chunkX;
            this.chunkZ = chunkZ;
            this.generateDecorations();
            // Clearing world is what lets the next decorate call pass the guard at the top.
            this.world = null;
            this.random = null;
        }
    }

    protected void generateDecorations()
    {
        this.generateOres();
        int i;
        int x;
        int z;

        for (i = 0; i < this.flowerCount; ++i)
        {
            // Surface positions add an offset of 8, covering chunkX + 8 to chunkX + 23; for chunkX
            // 32 that is 40 to 55, an area spanning the corners of four chunks.
            x = this.chunkX + this.random.nextInt(16) + 8;
            z = this.chunkZ + this.random.nextInt(16) + 8;
            this.flowerGen.generate(this.world, this.random, x, this.world.getTopSolidBlockY(x, z), z);
        }

        for (i = 0; i < this.treeCount; ++i)
        {
            x = this.chunkX + this.random.nextInt(16) + 8;
            z = this.chunkZ + this.random.nextInt(16) + 8;
            this.treeGen.generate(this.world, this.random, x, this.world.getTopSolidBlockY(x, z), z);
        }

        for (i = 0; i < this.extraFlowerCount; ++i)
        {
            x = this.chunkX + this.random.nextInt(16) + 8;
            z = this.chunkZ + this.random.nextInt(16) + 8;
            this.redFlowerGen.generate(this.world, this.random, x, this.world.getTopSolidBlockY(x, z), z);
        }

        // Copied so that the one-in-ten extra tree changes only this chunk's count, not the field.
        int bigTrees = this.bigTreeCount;

        if (this.random.nextInt(10) == 0)
        {
            ++bigTrees;
        }

        WorldFeature feature;

        for (i = 0; i < bigTrees; ++i)
        {
            x = this.chunkX + this.random.nextInt(16) + 8;
            z = this.chunkZ + this.random.nextInt(16) + 8;
            // The biome picks the tree feature on each attempt, and its scale is set to 1 on all
            // axes before it generates at the precipitation height.
            feature = this.biome.getRandomTreeFeature(this.random);
            feature.setScale(1.0D, 1.0D, 1.0D);
            feature.generate(this.world, this.random, x, this.world.getPrecipitationHeight(x, z), z);
        }

        for (i = 0; i < this.lilyCount; ++i)
        {
            x = this.chunkX + this.random.nextInt(16) + 8;
            z = this.chunkZ + this.random.nextInt(16) + 8;
            this.lilyPadGen.generate(this.world, this.random, x, this.world.getPrecipitationHeight(x, z), z);
        }

        int y;

        for (i = 0; i < this.reedCount; ++i)
        {
            x = this.chunkX + this.random.nextInt(16) + 8;
            // Reeds and the later random-height features take y uniformly from 0 to 127 rather
            // than from a surface lookup.
            y = this.random.nextInt(128);
            z = this.chunkZ + this.random.nextInt(16) + 8;
            this.reedGen.generate(this.world, this.random, x, y, z);

            // Each reed attempt has a one-in-four chance of a pumpkin attempt, whose three extra
            // draws happen only when taken.
            if (this.random.nextInt(4) == 0)
            {
                x = this.chunkX + this.random.nextInt(16) + 8;
                y = this.random.nextInt(128);
                z = this.chunkZ + this.random.nextInt(16) + 8;
                this.pumpkinGen.generate(this.world, this.random, x, y, z);
            }
        }

        for (i = 0; i < this.grassCount; ++i)
        {
            x = this.chunkX + this.random.nextInt(16) + 8;
            y = this.random.nextInt(128);
            z = this.chunkZ + this.random.nextInt(16) + 8;
            this.biome.getGrassFeature(this.random).generate(this.world, this.random, x, y, z);
        }

        for (i = 0; i < this.deadBushCount; ++i)
        {
            x = this.chunkX + this.random.nextInt(16) + 8;
            y = this.random.nextInt(128);
            z = this.chunkZ + this.random.nextInt(16) + 8;
            (new DeadBushFeature(Block.deadBush.blockID)).generate(this.world, this.random, x, y, z);
        }

        for (i = 0; i < this.cactusCount; ++i)
        {
            x = this.chunkX + this.random.nextInt(16) + 8;
            z = this.chunkZ + this.random.nextInt(16) + 8;

            // move down to the first block that has a non-air block below it
            for (y = this.random.nextInt(128); y > 0 && this.world.getBlockId(x, y - 1, z) == 0; --y)
            {
                ;
            }

            // If every block down to y 1 has id 0 beneath it, y ends at 0 and the cactus is
            // attempted there.
            this.cactusGen.generate(this.world, this.random, x, y, z);
        }

        // Per attempt: a brown mushroom with chance 1/4 at the precipitation height and a red one
        // with chance 1/8 at a random height; both can occur in the same attempt.
        for (i = 0; i < this.mushroomCount; ++i)
        {
            if (this.random.nextInt(4) == 0)
            {
                x = this.chunkX + this.random.nextInt(16) + 8;
                z = this.chunkZ + this.random.nextInt(16) + 8;
                y = this.world.getPrecipitationHeight(x, z);
                this.brownMushroomGen.generate(this.world, this.random, x, y, z);
            }

            if (this.random.nextInt(8) == 0)
            {
                x = this.chunkX + this.random.nextInt(16) + 8;
                z = this.chunkZ + this.random.nextInt(16) + 8;
                y = this.random.nextInt(128);
                this.redMushroomGen.generate(this.world, this.random, x, y, z);
            }
        }

        // One more brown (1/4) and red (1/8) roll happens every chunk regardless of mushroomCount,
        // both at a random height.
        if (this.random.nextInt(4) == 0)
        {
            x = this.chunkX + this.random.nextInt(16) + 8;
            y = this.random.nextInt(128);
            z = this.chunkZ + this.random.nextInt(16) + 8;
            this.brownMushroomGen.generate(this.world, this.random, x, y, z);
        }

        if (this.random.nextInt(8) == 0)
        {
            x = this.chunkX + this.random.nextInt(16) + 8;
            y = this.random.nextInt(128);
            z = this.chunkZ + this.random.nextInt(16) + 8;
            this.redMushroomGen.generate(this.world, this.random, x, y, z);
        }

        for (i = 0; i < this.pondCount; ++i)
        {
            x = this.chunkX + this.random.nextInt(16) + 8;
            z = this.chunkZ + this.random.nextInt(16) + 8;
            y = this.random.nextInt(128);
            this.pondGen.generate(this.world, this.random, x, y, z);
        }

        // Ten pond attempts always follow the pondCount ones; RareFeatureBiome's pondCount of 50
        // gives 60 per chunk.
        for (i = 0; i < 10; ++i)
        {
            x = this.chunkX + this.random.nextInt(16) + 8;
            y = this.random.nextInt(128);
            z = this.chunkZ + this.random.nextInt(16) + 8;
            this.pondGen.generate(this.world, this.random, x, y, z);
        }

        if (this.random.nextInt(32) == 0)
        {
            x = this.chunkX + this.random.nextInt(16) + 8;
            y = this.random.nextInt(128);
            z = this.chunkZ + this.random.nextInt(16) + 8;
            (new UncommonFeature()).generate(this.world, this.random, x, y, z);
        }

        for (i = 0; i < this.melonCount; ++i)
        {
            x = this.chunkX + this.random.nextInt(16) + 8;
            y = this.random.nextInt(128);
            z = this.chunkZ + this.random.nextInt(16) + 8;
            this.melonGen.generate(this.world, this.random, x, y, z);
        }

        if (this.generateDungeons)
        {
            for (i = 0; i < 50; ++i)
            {
                x = this.chunkX + this.random.nextInt(16) + 8;
                // The bound is itself random, 8 to 127, so y ranges over 0 to 126 but leans low:
                // an inner draw of 0 limits y to 0 through 7.
                y = this.random.nextInt(this.random.nextInt(120) + 8);
                z = this.chunkZ + this.random.nextInt(16) + 8;
                (new LiquidFeature(Block.waterStill.blockID)).generate(this.world, this.random, x, y, z);
            }

            for (i = 0; i < 20; ++i)
            {
                x = this.chunkX + this.random.nextInt(16) + 8;
                // Three nested draws skew lower still: the inner bound is 8 to 119, the middle 8
                // to 126, and y falls in 0 to 125.
                y = this.random.nextInt(this.random.nextInt(this.random.nextInt(112) + 8) + 8);
                z = this.chunkZ + this.random.nextInt(16) + 8;
                (new LiquidFeature(Block.lavaStill.blockID)).generate(this.world, this.random, x, y, z);
            }
        }
    }

    /**
     * x and z stay inside the chunk itself, with no offset of 8, and y runs from minY to maxY - 1,
     * so 0 and 16 give 0 to 15; maxY must exceed minY, since Random.nextInt throws for a bound of
     * 0 or less.
     */
    protected void generateUniform(int count, WorldFeature feature, int minY, int maxY)
    {
        for (int i = 0; i < count; ++i)
        {
            int x = this.chunkX + this.random.nextInt(16);
            int y = this.random.nextInt(maxY - minY) + minY;
            int z = this.chunkZ + this.random.nextInt(16);
            feature.generate(this.world, this.random, x, y, z);
        }
    }

    /**
     * Summing two uniform draws gives a triangular spread from centerY - spread to centerY +
     * spread - 2, peaking at centerY - 1; with 16 and 16, y runs 0 to 30 and 15 is most likely.
     * spread must be positive.
     */
    protected void generateTriangular(int count, WorldFeature feature, int centerY, int spread)
    {
        for (int i = 0; i < count; ++i)
        {
            int x = this.chunkX + this.random.nextInt(16);
            int y = this.random.nextInt(spread) + this.random.nextInt(spread) + (centerY - spread);
            int z = this.chunkZ + this.random.nextInt(16);
            feature.generate(this.world, this.random, x, y, z);
        }
    }

    /**
     * Fixed attempts per chunk, in this order: 20 coal, 10 iron, 20 gold, 20 redstone, 2 diamond,
     * 8 lapis, 1 dirt, then 1 gravel with the triangular spread.
     */
    protected void generateOres()
    {
        this.generateUniform(20, this.coalOreGen, 0, 128);
        this.generateUniform(10, this.ironOreGen, 0, 128);
        this.generateUniform(20, this.goldOreGen, 0, 128);
        this.generateUniform(20, this.redstoneOreGen, 0, 64);
        this.generateUniform(2, this.diamondOreGen, 0, 32);
        this.generateUniform(8, this.lapisOreGen, 0, 16);
        this.generateUniform(1, this.dirtOreGen, 0, 16);
        this.generateTriangular(1, this.gravelOreGen, 16, 16);
    }
}
