/*
 * Keeps one shared, id-indexed registry of block types and the default behaviour each block type
 * inherits. Each constructor claims a slot in blocksList and fills the parallel static arrays, and
 * the chained setters then adjust those arrays and the instance's fields. Java runs the static
 * field initializers in textual order, so the arrays and sound types must stay above the block
 * fields that write to them. The static initializer then registers an item per block id, computes
 * isFullBlockArray and initializes stats. Several lighting, rendering, harvesting and mining
 * queries return fixed values or a different result while ModuleHandler's xray or speed-mine
 * module is enabled.
 */
package unnamed;

import com.client.module.ModuleHandler;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * One instance exists per block id and is shared by every position holding that id, so instance
 * fields such as the bounds describe the type, not a single placed block.
 */
public class Block
{
    /**
     * Stays null unless setCreativeTab is called, and getCreativeTab then returns null.
     */
    private CreativeTabs creativeTab;

    /**
     * These sound types are shared by many blocks; stepStone and stepMetal are built with the same
     * name and numbers but are separate objects.
     */
    public static final SoundType stepStone = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType stepWood = new SoundType("wood", 1.0F, 1.0F);
    public static final SoundType stepGravel = new SoundType("gravel", 1.0F, 1.0F);
    public static final SoundType stepGrass = new SoundType("grass", 1.0F, 1.0F);
    public static final SoundType stepMetal = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType stepStoneLoud = new SoundType("stone", 1.0F, 1.5F);
    /**
     * Glass and sand use SoundType subclasses, so their behaviour may differ from the plain
     * entries even where the arguments match.
     */
    public static final SoundType stepGlass = new GlassStepSound("stone", 1.0F, 1.0F);
    public static final SoundType stepCloth = new SoundType("cloth", 1.0F, 1.0F);
    public static final SoundType stepSand = new GravelStepSound("sand", 1.0F, 1.0F);
    
    /** An array of 4096 Block objects. */
    public static final Block[] blocksList = new Block[4096];

    /** An array of 4096 booleans corresponding to the blocks array. */
    public static final boolean[] opaqueArray = new boolean[4096];

    /**
     * An array of 4096 integers that contain the number of light to filter (basically subtract from 15) when passing
     * through one of the blocks in the blocks array.
     */
    public static final int[] lightOpacityArray = new int[4096];

    /** Whether each block's material is not opaque. */
    public static final boolean[] useNeighborBrightness = new boolean[4096];

    /** Light value emitted by each block. */
    public static final int[] lightValueArray = new int[4096];

    /**
     * Only setNoTickOrMore sets an entry to true; nothing else in this class reads or writes it.
     */
    public static final boolean[] canBlockGrass = new boolean[4096];

    /** Computed per block in the static initializer. */
    public static boolean[] isFullBlockArray = new boolean[4096];

    /** Stone. */
    public static final Block stone = (new LeafBlock(1, 1))
            .setResistance(1.5F).setBlockHardness(10.0F).setStepSound(stepMetal).setUnlocalizedName("stone");

    /** Grass. */
    public static final GrassBlock grass = (GrassBlock) (new GrassBlock(2))
            .setResistance(0.6F).setStepSound(stepGrass).setUnlocalizedName("grass");

    /** Dirt. */
    public static final Block dirt = (new BlockSimpleFlat(3, 2))
            .setResistance(0.5F).setStepSound(stepGravel).setUnlocalizedName("dirt");

    /** Cobblestone. */
    public static final Block cobblestone = (new Block(4, 16, Material.rock))
            .setResistance(2.0F).setBlockHardness(10.0F).setStepSound(stepMetal).setUnlocalizedName("stonebrick").setCreativeTab(CreativeTabs.BUILDING_BLOCKS);

    /** Wooden planks. */
    public static final Block planks = (new LeavesBlock(5))
            .setResistance(2.0F).setBlockHardness(5.0F).setStepSound(stepWood).setUnlocalizedName("wood").setNoTickOrMore();

    /** Saplings. */
    public static final Block sapling = (new SaplingBlock(6, 15))
            .setResistance(0.0F).setStepSound(stepGrass).setUnlocalizedName("sapling").setNoTickOrMore();

    /** Bedrock. */
    public static final Block bedrock = (new Block(7, 17, Material.rock))
            .setAlwaysBreakable().setBlockHardness(6000000.0F).setStepSound(stepMetal).setUnlocalizedName("bedrock").setNeedsRandomTick().setCreativeTab(CreativeTabs.BUILDING_BLOCKS);

    /** Flowing Water */
    public static final Block waterStill = (new FlowingLiquid(8, Material.water)).setResistance(100.0F).setLightOpacity(3).setUnlocalizedName("water").setNeedsRandomTick().setNoTickOrMore();

    /** Stationary Water */
    public static final Block waterMoving = (new StemBlock(9, Material.water)).setResistance(100.0F).setLightOpacity(3).setUnlocalizedName("water").setNeedsRandomTick().setNoTickOrMore();

    /** Flowing Lava */
    public static final Block lavaStill = (new FlowingLiquid(10, Material.lava)).setResistance(0.0F).setLightValue(1.0F).setLightOpacity(255).setUnlocalizedName("lava").setNeedsRandomTick().setNoTickOrMore();

    /** Stationary Lava */
    public static final Block lavaMoving = (new StemBlock(11, Material.lava)).setResistance(100.0F).setLightValue(1.0F).setLightOpacity(255).setUnlocalizedName("lava").setNeedsRandomTick().setNoTickOrMore();

    /** Sand. */
    public static final Block sand = (new ReedBlock(12, 18))
            .setResistance(0.5F).setStepSound(stepSand).setUnlocalizedName("sand");

    /** Gravel. */
    public static final Block gravel = (new FlowerGenerator(13, 19))
            .setResistance(0.6F).setStepSound(stepGravel).setUnlocalizedName("gravel");

    /** Gold Ore. */
    public static final Block oreGold = (new OreBlock(14, 32))
            .setResistance(3.0F).setBlockHardness(5.0F).setStepSound(stepMetal).setUnlocalizedName("oreGold");

    /** Iron Ore. */
    public static final Block oreIron = (new OreBlock(15, 33))
            .setResistance(3.0F).setBlockHardness(5.0F).setStepSound(stepMetal).setUnlocalizedName("oreIron");

    /** Coal Ore. */
    public static final Block oreCoal = (new OreBlock(16, 34))
            .setResistance(3.0F).setBlockHardness(5.0F).setStepSound(stepMetal).setUnlocalizedName("oreCoal");

    /** Wood. */
    public static final Block wood = (new LeavesBlock2(17))
            .setResistance(2.0F).setStepSound(stepWood).setUnlocalizedName("log").setNoTickOrMore();

    /** Leaves. */
    public static final LeavesBlock3 leaves = (LeavesBlock3) (new LeavesBlock3(18, 52))
            .setResistance(0.2F).setLightOpacity(1).setStepSound(stepGrass).setUnlocalizedName("leaves").setNoTickOrMore();

    /** Sponge. */
    public static final Block sponge = (new SpongeBlock(19))
            .setResistance(0.6F).setStepSound(stepGrass).setUnlocalizedName("sponge");

    /** Glass. */
    public static final Block glass = (new GlassBlock(20, 49, Material.glass, false))
            .setResistance(0.3F).setStepSound(stepGlass).setUnlocalizedName("glass");

    /** Lapis Lazuli Ore. */
    public static final Block oreLapis = (new OreBlock(21, 160))
            .setResistance(3.0F).setBlockHardness(5.0F).setStepSound(stepMetal).setUnlocalizedName("oreLapis");

    /** Lapis Lazuli Block. */
    public static final Block blockLapis = (new Block(22, 144, Material.rock))
            .setResistance(3.0F).setBlockHardness(5.0F).setStepSound(stepMetal).setUnlocalizedName("blockLapis").setCreativeTab(CreativeTabs.BUILDING_BLOCKS);

    /** Dispenser. */
    public static final Block dispenser = (new BlockDispenser(23))
            .setResistance(3.5F).setStepSound(stepMetal).setUnlocalizedName("dispenser").setNoTickOrMore();

    /** The sandstone block. */
    public static final Block sandStone = (new SandstoneBlock(24))
            .setStepSound(stepMetal).setResistance(0.8F).setUnlocalizedName("sandStone").setNoTickOrMore();

    /** The note block. */
    public static final Block musicBlock = (new NoteBlock(25))
            .setResistance(0.8F).setUnlocalizedName("musicBlock").setNoTickOrMore();

    /** Bed. */
    public static final Block bed = (new BedBlock(26))
            .setResistance(0.2F).setUnlocalizedName("bed").setNeedsRandomTick().setNoTickOrMore();

    /** Powered rail. */
    public static final Block goldenRail = (new RedstoneWire2(27, 179, true))
            .setResistance(0.7F).setStepSound(stepStoneLoud).setUnlocalizedName("goldenRail").setNoTickOrMore();

    /** The detector rail. */
    public static final Block detectorRail = (new BlockTripwire(28, 195))
            .setResistance(0.7F).setStepSound(stepStoneLoud).setUnlocalizedName("detectorRail").setNoTickOrMore();

    /** The sticky piston block. */
    public static final Block pistonStickyBase = (new BlockHelper(29, 106, true))
            .setUnlocalizedName("pistonStickyBase").setNoTickOrMore();

    /** Cobweb. */
    public static final Block web = (new SimpleBlock(30, 11))
            .setLightOpacity(1).setResistance(4.0F).setUnlocalizedName("web");

    /** Tall grass. */
    public static final PlantBlock3 tallGrass = (PlantBlock3) (new PlantBlock3(31, 39))
            .setResistance(0.0F).setStepSound(stepGrass).setUnlocalizedName("tallgrass");

    /** Dead bush. */
    public static final BlockCrops deadBush = (BlockCrops) (new BlockCrops(32, 55))
            .setResistance(0.0F).setStepSound(stepGrass).setUnlocalizedName("deadbush");

    /** The piston. */
    public static final Block pistonBase = (new BlockHelper(33, 107, false))
            .setUnlocalizedName("pistonBase").setNoTickOrMore();

    /** The piston extension block. */
    public static final PistonExtensionBlock pistonExtension = (PistonExtensionBlock) (new PistonExtensionBlock(34, 107)).setNoTickOrMore();

    /** The wool block. */
    public static final Block cloth = (new BlockCloth()).setResistance(0.8F).setStepSound(stepCloth).setUnlocalizedName("cloth").setNoTickOrMore();

    /** The moving Piston block */
    public static final MovingPistonBlock pistonMoving = new MovingPistonBlock(36);

    /** Dandelion. */
    public static final FlowerBlock flower = (FlowerBlock) (new FlowerBlock(37, 13))
            .setResistance(0.0F).setStepSound(stepGrass).setUnlocalizedName("flower");

    /** Rose. */
    public static final FlowerBlock rose = (FlowerBlock) (new FlowerBlock(38, 12))
            .setResistance(0.0F).setStepSound(stepGrass).setUnlocalizedName("rose");

    /** Brown Mushroom. */
    public static final FlowerBlock mushroomBrown = (FlowerBlock) (new MushroomBlock(39, 29))
            .setResistance(0.0F).setStepSound(stepGrass).setLightValue(0.125F).setUnlocalizedName("mushroom");

    /** Red Mushroom. */
    public static final FlowerBlock mushroomRed = (FlowerBlock) (new MushroomBlock(40, 28))
            .setResistance(0.0F).setStepSound(stepGrass).setUnlocalizedName("mushroom");

    /** Block of Gold. */
    public static final Block blockGold = (new ColoredBlock(41, 23))
            .setResistance(3.0F).setBlockHardness(10.0F).setStepSound(stepStoneLoud).setUnlocalizedName("blockGold");

    /** Block of Iron. */
    public static final Block blockIron = (new ColoredBlock(42, 22))
            .setResistance(5.0F).setBlockHardness(10.0F).setStepSound(stepStoneLoud).setUnlocalizedName("blockIron");

    /**
     * Chain trace: setResistance(2.0) sets hardness 2 and raises resistance from 0 to 10, then
     * setBlockHardness(10.0) overwrites resistance with 30, so getExplosionResistance(Entity)
     * yields 30 / 5 = 6. The static initializer pairs this full slab with stoneSlab (id 44) in the
     * TrapBlock items.
     */
    public static final SlabBlock stoneSlabFull = (SlabBlock) (new StoneSlabBlock(43, true)).setResistance(2.0F).setBlockHardness(10.0F).setStepSound(stepMetal).setUnlocalizedName("stoneSlab");

    /** Slab. */
    public static final SlabBlock stoneSlab = (SlabBlock) (new StoneSlabBlock(44, false)).setResistance(2.0F).setBlockHardness(10.0F).setStepSound(stepMetal).setUnlocalizedName("stoneSlab");

    /** Brick. */
    public static final Block brick = (new Block(45, 7, Material.rock))
            .setResistance(2.0F).setBlockHardness(10.0F).setStepSound(stepMetal).setUnlocalizedName("brick").setCreativeTab(CreativeTabs.BUILDING_BLOCKS);

    /** TNT. */
    public static final Block tnt = (new TntBlock(46, 8))
            .setResistance(0.0F).setStepSound(stepGrass).setUnlocalizedName("tnt");

    /** Bookshelf. */
    public static final Block bookshelf = (new PlantBlock2(47, 35))
            .setResistance(1.5F).setStepSound(stepWood).setUnlocalizedName("bookshelf");

    /** Moss Stone. */
    public static final Block stoneMoss = (new Block(48, 36, Material.rock))
            .setResistance(2.0F).setBlockHardness(10.0F).setStepSound(stepMetal).setUnlocalizedName("stoneMoss").setCreativeTab(CreativeTabs.BUILDING_BLOCKS);

    /** Obsidian. */
    public static final Block obsidian = (new FixedDropBlock(49, 37))
            .setResistance(50.0F).setBlockHardness(2000.0F).setStepSound(stepMetal).setUnlocalizedName("obsidian");

    /** Torch. */
    public static final Block torch = (new FireBlock2(50, 80))
            .setResistance(0.0F).setLightValue(0.9375F).setStepSound(stepWood).setUnlocalizedName("torch").setNoTickOrMore();

    /** Fire block. */
    public static final FireBlock fire = (FireBlock) (new FireBlock(51, 31))
            .setResistance(0.0F).setLightValue(1.0F).setStepSound(stepWood).setUnlocalizedName("fire").setNeedsRandomTick();

    /** Monster spawner. */
    public static final Block mobSpawner = (new MobSpawnerBlock(52, 65))
            .setResistance(5.0F).setStepSound(stepStoneLoud).setUnlocalizedName("mobSpawner").setNeedsRandomTick();

    /** Oak stairs. */
    public static final Block stairsWood = (new StairsBlock(53, planks, 0))
            .setUnlocalizedName("stairsWood").setNoTickOrMore();

    /** Chest. */
    public static final Block chest = (new BlockChest(54))
            .setResistance(2.5F).setStepSound(stepWood).setUnlocalizedName("chest").setNoTickOrMore();

    /** Redstone wire. */
    public static final Block redstoneDust = (new RedstoneWire(55, 164))
            .setResistance(0.0F).setStepSound(stepStone).setUnlocalizedName("redstoneDust").setNeedsRandomTick().setNoTickOrMore();

    /** Diamond Ore. */
    public static final Block oreDiamond = (new OreBlock(56, 50))
            .setResistance(3.0F).setBlockHardness(5.0F).setStepSound(stepMetal).setUnlocalizedName("oreDiamond");

    /** Block of Diamond. */
    public static final Block blockDiamond = (new ColoredBlock(57, 24))
            .setResistance(5.0F).setBlockHardness(10.0F).setStepSound(stepStoneLoud).setUnlocalizedName("blockDiamond");

    /** Workbench. */
    public static final Block workbench = (new CropBlock(58))
            .setResistance(2.5F).setStepSound(stepWood).setUnlocalizedName("workbench");

    /** Crops. */
    public static final Block crops = (new BlockSapling(59, 88))
            .setResistance(0.0F).setStepSound(stepGrass).setUnlocalizedName("crops").setNeedsRandomTick().setNoTickOrMore();

    /** Farmland. */
    public static final Block farmland = (new SnowBlock(60)).setResistance(0.6F).setStepSound(stepGravel).setUnlocalizedName("farmland").setNoTickOrMore();

    /** Furnace. */
    public static final Block furnaceIdle = (new FurnaceBlock(61, false))
            .setResistance(3.5F).setStepSound(stepMetal).setUnlocalizedName("furnace").setNoTickOrMore().setCreativeTab(CreativeTabs.DECORATIONS);

    /** Burning furnace. */
    public static final Block furnaceBurning = (new FurnaceBlock(62, true))
            .setResistance(3.5F).setStepSound(stepMetal).setLightValue(0.875F).setUnlocalizedName("furnace").setNoTickOrMore();

    /** Sign post. */
    public static final Block signStanding = (new SignBlock(63, TileEntitySign.class, true))
            .setResistance(1.0F).setStepSound(stepWood).setUnlocalizedName("sign").setNeedsRandomTick().setNoTickOrMore();

    /** Wooden door. */
    public static final Block doorWood = (new DoorBlock(64, Material.wood))
            .setResistance(3.0F).setStepSound(stepWood).setUnlocalizedName("doorWood").setNeedsRandomTick().setNoTickOrMore();

    /** Ladder. */
    public static final Block ladder = (new TorchBlock(65, 83))
            .setResistance(0.4F).setStepSound(stepWood).setUnlocalizedName("ladder").setNoTickOrMore();

    /** Rail. */
    public static final Block rail = (new RedstoneWire2(66, 128, false))
            .setResistance(0.7F).setStepSound(stepStoneLoud).setUnlocalizedName("rail").setNoTickOrMore();

    /** Stairs. */
    public static final Block stairsStone = (new StairsBlock(67, cobblestone, 0))
            .setUnlocalizedName("stairsStone").setNoTickOrMore();

    /** Wall sign. */
    public static final Block signWall = (new SignBlock(68, TileEntitySign.class, false))
            .setResistance(1.0F).setStepSound(stepWood).setUnlocalizedName("sign").setNeedsRandomTick().setNoTickOrMore();

    /** Lever. */
    public static final Block lever = (new VineBlock(69, 96))
            .setResistance(0.5F).setStepSound(stepWood).setUnlocalizedName("lever").setNoTickOrMore();

    /**
     * Reads stone.metadataDropped, so it depends on stone being declared, and therefore
     * constructed, earlier in this class; moving this field above stone would read the default 0.
     */
    public static final Block pressurePlateStone = (new PressurePlate(70, stone.metadataDropped, Sensitivity.mobs, Material.rock))
            .setResistance(0.5F).setStepSound(stepMetal).setUnlocalizedName("pressurePlate").setNoTickOrMore();

    /** Iron door. */
    public static final Block doorIron = (new DoorBlock(71, Material.iron))
            .setResistance(5.0F).setStepSound(stepStoneLoud).setUnlocalizedName("doorIron").setNeedsRandomTick().setNoTickOrMore();

    /** Wooden pressure plate. */
    public static final Block pressurePlatePlanks = (new PressurePlate(72, planks.metadataDropped, Sensitivity.everything, Material.wood))
            .setResistance(0.5F).setStepSound(stepWood).setUnlocalizedName("pressurePlate").setNoTickOrMore();

    /** Redstone ore. */
    public static final Block oreRedstone = (new RedstoneWireBlock(73, 51, false))
            .setResistance(3.0F).setBlockHardness(5.0F).setStepSound(stepMetal).setUnlocalizedName("oreRedstone").setNoTickOrMore().setCreativeTab(CreativeTabs.BUILDING_BLOCKS);

    /** Glowing redstone ore. */
    public static final Block oreRedstoneGlowing = (new RedstoneWireBlock(74, 51, true))
            .setLightValue(0.625F).setResistance(3.0F).setBlockHardness(5.0F).setStepSound(stepMetal).setUnlocalizedName("oreRedstone").setNoTickOrMore();

    /** Redstone torch (off). */
    public static final Block redstoneTorchIdle = (new RedstoneTorchBlock(75, 115, false))
            .setResistance(0.0F).setStepSound(stepWood).setUnlocalizedName("notGate").setNoTickOrMore();

    /** Redstone torch (on). */
    public static final Block redstoneTorchActive = (new RedstoneTorchBlock(76, 99, true))
            .setResistance(0.0F).setLightValue(0.5F).setStepSound(stepWood).setUnlocalizedName("notGate").setNoTickOrMore().setCreativeTab(CreativeTabs.REDSTONE);

    /** Redstone button. */
    public static final Block buttonStone = (new LeverBlock(77, stone.metadataDropped))
            .setResistance(0.5F).setStepSound(stepMetal).setUnlocalizedName("button").setNoTickOrMore();

    /** Snow layer. */
    public static final Block snow = (new LayerBlock(78, 66))
            .setResistance(0.1F).setStepSound(stepCloth).setUnlocalizedName("snow").setNoTickOrMore().setLightOpacity(0);

    /** Ice. */
    public static final Block ice = (new CropBlock4(79, 67))
            .setResistance(0.5F).setLightOpacity(3).setStepSound(stepGlass).setUnlocalizedName("ice");

    /** Snow. */
    public static final Block snowBlock = (new CraftedSnowBlock(80, 66)).setResistance(0.2F).setStepSound(stepCloth).setUnlocalizedName("snow");

    /** Cactus. */
    public static final Block cactus = (new SugarCaneBlock(81, 70)).setResistance(0.4F).setStepSound(stepCloth).setUnlocalizedName("cactus");

    /** Clay. */
    public static final Block clay = (new BlockClay(82, 72)).setResistance(0.6F).setStepSound(stepGravel).setUnlocalizedName("clay");

    /** Sugar cane. */
    public static final Block reeds = (new CropBlock2(83, 73)).setResistance(0.0F).setStepSound(stepGrass).setUnlocalizedName("reeds").setNeedsRandomTick();

    /** Jukebox. */
    public static final Block jukebox = (new Jukebox(84, 74)).setResistance(2.0F).setBlockHardness(10.0F).setStepSound(stepMetal).setUnlocalizedName("jukebox").setNoTickOrMore();

    /** Fence. */
    public static final Block fence = (new FenceBlock(85, 4)).setResistance(2.0F).setBlockHardness(5.0F).setStepSound(stepWood).setUnlocalizedName("fence");

    /** Pumpkin. */
    public static final Block pumpkin = (new PumpkinBlock(86, 102, false)).setResistance(1.0F).setStepSound(stepWood).setUnlocalizedName("pumpkin").setNoTickOrMore();

    /** Netherrack. */
    public static final Block netherrack = (new PlantBlock(87, 103)).setResistance(0.4F).setStepSound(stepMetal).setUnlocalizedName("hellrock");

    /** Soul sand. */
    public static final Block soulSand = (new WebBlock(88, 104)).setResistance(0.5F).setStepSound(stepSand).setUnlocalizedName("hellsand");

    /** Glowstone. */
    public static final Block glowstone = (new GlowstoneBlock(89, 105, Material.glass)).setResistance(0.3F).setStepSound(stepGlass).setLightValue(1.0F).setUnlocalizedName("lightgem");

    /**
     * setResistance(-1.0F) sets hardness to -1 and leaves resistance at 0 (0 is not below -5), so
     * the base getPlayerRelativeBlockHardness returns 0 for this block.
     */
    public static final NetherPortalBlock portal = (NetherPortalBlock) ((NetherPortalBlock) (new NetherPortalBlock(90, 14)).setResistance(-1.0F).setStepSound(stepGlass).setLightValue(0.75F).setUnlocalizedName("portal"));

    /** Lit pumpkin. */
    public static final Block pumpkinLit = (new PumpkinBlock(91, 102, true)).setResistance(1.0F).setStepSound(stepWood).setLightValue(1.0F).setUnlocalizedName("litpumpkin").setNoTickOrMore();

    /** Cake block. */
    public static final Block cake = (new StackingPlateBlock(92, 121)).setResistance(0.5F).setStepSound(stepCloth).setUnlocalizedName("cake").setNeedsRandomTick().setNoTickOrMore();

    /** Redstone repeater (off). */
    public static final Block repeaterIdle = (new BlockRedstoneWire(93, false)).setResistance(0.0F).setStepSound(stepWood).setUnlocalizedName("diode").setNeedsRandomTick().setNoTickOrMore();

    /** Redstone repeater (on). */
    public static final Block repeaterActive = (new BlockRedstoneWire(94, true)).setResistance(0.0F).setLightValue(0.625F).setStepSound(stepWood).setUnlocalizedName("diode").setNeedsRandomTick().setNoTickOrMore();

    /**
     * The only block here that calls setStatsEnabled, which sets isOpaque, so isSolidBlock returns
     * true for it; setLightValue(1.0F) stores 15 in its lightValueArray slot.
     */
    public static final Block lockedChest = (new WallMountedBlock(95)).setResistance(0.0F).setLightValue(1.0F).setStepSound(stepWood).setUnlocalizedName("lockedchest").setStatsEnabled(true).setNoTickOrMore();

    /** Trapdoor. */
    public static final Block trapdoor = (new TrapdoorBlock(96, Material.wood)).setResistance(3.0F).setStepSound(stepWood).setUnlocalizedName("trapdoor").setNeedsRandomTick().setNoTickOrMore();

    /** Infested Stone */
    public static final Block silverfishStone = (new MonsterEggBlock(97)).setResistance(0.75F).setUnlocalizedName("monsterStoneEgg");

    /** Stone Bricks */
    public static final Block stoneBrickSmooth = (new StoneBrickSmoothBlock(98)).setResistance(1.5F).setBlockHardness(10.0F).setStepSound(stepMetal).setUnlocalizedName("stonebricksmooth");

    /** The huge brown mushroom. */
    public static final Block mushroomBrownBlock = (new CropBlock3(99, Material.wood, 142, 0)).setResistance(0.2F).setStepSound(stepWood).setUnlocalizedName("mushroom").setNoTickOrMore();

    /** The huge red mushroom. */
    public static final Block mushroomRedBlock = (new CropBlock3(100, Material.wood, 142, 1)).setResistance(0.2F).setStepSound(stepWood).setUnlocalizedName("mushroom").setNoTickOrMore();

    /** The iron bars block. */
    public static final Block fenceIron = (new PaneBlock(101, 85, 85, Material.iron, true)).setResistance(5.0F).setBlockHardness(10.0F).setStepSound(stepStoneLoud).setUnlocalizedName("fenceIron");

    /**
     * setResistance(0.3F) gives hardness 0.3 and resistance 1.5, so getExplosionResistance(Entity)
     * returns 0.3.
     */
    public static final Block thinGlass = (new PaneBlock(102, 49, 148, Material.glass, false)).setResistance(0.3F).setStepSound(stepGlass).setUnlocalizedName("thinGlass");

    /** The melon block. */
    public static final Block melon = (new ClusterOreBlock(103)).setResistance(1.0F).setStepSound(stepWood).setUnlocalizedName("melon");

    /** The pumpkin stem block. */
    public static final Block pumpkinStemBlock = (new PumpkinStemBlock(104, pumpkin)).setResistance(0.0F).setStepSound(stepWood).setUnlocalizedName("pumpkinStem").setNoTickOrMore();

    /** The melon stem block. */
    public static final Block pumpkinStemMelon = (new PumpkinStemBlock(105, melon)).setResistance(0.0F).setStepSound(stepWood).setUnlocalizedName("pumpkinStem").setNoTickOrMore();

    /** The vine block. */
    public static final Block vine = (new ClimbingVineBlock(106)).setResistance(0.2F).setStepSound(stepGrass).setUnlocalizedName("vine").setNoTickOrMore();

    /** The fence gate block. */
    public static final Block fenceGate = (new FenceGateBlock(107, 4)).setResistance(2.0F).setBlockHardness(5.0F).setStepSound(stepWood).setUnlocalizedName("fenceGate").setNoTickOrMore();

    /** The brick stairs. */
    public static final Block stairsBrick = (new StairsBlock(108, brick, 0)).setUnlocalizedName("stairsBrick").setNoTickOrMore();

    /** Stone Brick Stairs **/
    public static final Block stairsStoneBrickSmooth = (new StairsBlock(109, stoneBrickSmooth, 0)).setUnlocalizedName("stairsStoneBrickSmooth").setNoTickOrMore();

    /** The Mycelium block. */
    public static final MyceliumBlock mycelium = (MyceliumBlock) (new MyceliumBlock(110)).setResistance(0.6F).setStepSound(stepGrass).setUnlocalizedName("mycel");

    /** Waterlily. */
    public static final Block waterlily = (new PressurePlateBlock(111, 76)).setResistance(0.0F).setStepSound(stepGrass).setUnlocalizedName("waterlily");

    /** The Nether Brick block. */
    public static final Block netherBrick = (new Block(112, 224, Material.rock)).setResistance(2.0F).setBlockHardness(10.0F).setStepSound(stepMetal).setUnlocalizedName("netherBrick").setCreativeTab(CreativeTabs.BUILDING_BLOCKS);

    /** The Nether Brick Fence block. */
    public static final Block netherFence = (new FenceBlock(113, 224, Material.rock)).setResistance(2.0F).setBlockHardness(10.0F).setStepSound(stepMetal).setUnlocalizedName("netherFence");

    /** The stairs made of nether brick. */
    public static final Block stairsNetherBrick = (new StairsBlock(114, netherBrick, 0)).setUnlocalizedName("stairsNetherBrick").setNoTickOrMore();

    /** The Nether Wart block. */
    public static final Block netherStalk = (new WheatBlock(115)).setUnlocalizedName("netherStalk").setNoTickOrMore();

    /** The Enchantment Table block. */
    public static final Block enchantmentTable = (new EnchantTableBlock(116)).setResistance(5.0F).setBlockHardness(2000.0F).setUnlocalizedName("enchantmentTable");

    /** The Brewing Stand block. */
    public static final Block brewingStand = (new ChestBlock(117)).setResistance(0.5F).setLightValue(0.125F).setUnlocalizedName("brewingStand").setNoTickOrMore();

    /** The Cauldron block. */
    public static final Block cauldron = (new BlockCauldron(118)).setResistance(2.0F).setUnlocalizedName("cauldron").setNoTickOrMore();

    /**
     * No setUnlocalizedName call here, so unlocalizedName stays null and getLocalizedName builds
     * its key from the string "null". Hardness -1 makes the base mining speed 0, and
     * setBlockHardness gives resistance 18,000,000.
     */
    public static final Block endPortal = (new PlateBlock(119, Material.portal)).setResistance(-1.0F).setBlockHardness(6000000.0F);

    /** The Portal To End block. */
    public static final Block endPortalFrame = (new SlabTopBlock(120)).setStepSound(stepGlass).setLightValue(0.125F).setResistance(-1.0F).setUnlocalizedName("endPortalFrame").setNoTickOrMore().setBlockHardness(6000000.0F).setCreativeTab(CreativeTabs.DECORATIONS);

    /**
     * setResistance(3.0F) gives resistance 15, then setBlockHardness(15.0F) replaces it with 45,
     * so getExplosionResistance(Entity) returns 9.
     */
    public static final Block whiteStone = (new Block(121, 175, Material.rock)).setResistance(3.0F).setBlockHardness(15.0F).setStepSound(stepMetal).setUnlocalizedName("whiteStone").setCreativeTab(CreativeTabs.BUILDING_BLOCKS);

    /** The dragon egg block. */
    public static final Block dragonEgg = (new TeleportBlock(122, 167)).setResistance(3.0F).setBlockHardness(15.0F).setStepSound(stepMetal).setLightValue(0.125F).setUnlocalizedName("dragonEgg");

    /**
     * Only the idle lamp gets a creative tab; neither lamp calls setLightValue in this chain.
     */
    public static final Block redstoneLampIdle = (new PoweredBlock(123, false)).setResistance(0.3F).setStepSound(stepGlass).setUnlocalizedName("redstoneLight").setCreativeTab(CreativeTabs.REDSTONE);

    /**
     * Has no setCreativeTab call, so getCreativeTab returns null for it.
     */
    public static final Block redstoneLampActive = (new PoweredBlock(124, true)).setResistance(0.3F).setStepSound(stepGlass).setUnlocalizedName("redstoneLight");

    /**
     * Registered in the static initializer together with woodSlab as one TrapBlock item pair,
     * flagged true for this full variant.
     */
    public static final SlabBlock woodSlabFull = (SlabBlock) (new WoodSlabBlock(125, true)).setResistance(2.0F).setBlockHardness(5.0F).setStepSound(stepWood).setUnlocalizedName("woodSlab");

    /**
     * Hardness 2, with resistance first raised to 10 and then overwritten to 15 by
     * setBlockHardness(5.0F).
     */
    public static final SlabBlock woodSlab = (SlabBlock) (new WoodSlabBlock(126, false)).setResistance(2.0F).setBlockHardness(5.0F).setStepSound(stepWood).setUnlocalizedName("woodSlab");

    /** The cocoa plant block. */
    public static final Block cocoa = (new BlockStem(127)).setResistance(0.2F).setBlockHardness(5.0F).setStepSound(stepWood).setUnlocalizedName("cocoa").setNoTickOrMore();

    /** The sandstone stairs. */
    public static final Block stairsSandStone = (new StairsBlock(128, sandStone, 0)).setUnlocalizedName("stairsSandStone").setNoTickOrMore();

    /** Emerald Ore. */
    public static final Block oreEmerald = (new OreBlock(129, 171)).setResistance(3.0F).setBlockHardness(5.0F).setStepSound(stepMetal).setUnlocalizedName("oreEmerald");

    /** Enderchest **/
    public static final Block enderChest = (new PortalBlock(130)).setResistance(22.5F).setBlockHardness(1000.0F).setStepSound(stepMetal).setUnlocalizedName("enderChest").setNoTickOrMore().setLightValue(0.5F);

    /**
     * No hardness or resistance setters run, so hardness stays 0; the base
     * getPlayerRelativeBlockHardness then divides by zero in float arithmetic, which gives
     * infinity or NaN instead of throwing.
     */
    public static final WireBlock tripWireSource = (WireBlock) (new WireBlock(131)).setUnlocalizedName("tripWireSource").setNoTickOrMore();

    /**
     * Like tripWireSource, it keeps the default hardness 0 and resistance 0.
     */
    public static final Block tripWire = (new TripWireBlock(132)).setUnlocalizedName("tripWire").setNoTickOrMore();

    /**
     * setResistance(5.0F) raises resistance to 25, then setBlockHardness(10.0F) sets it to 30.
     */
    public static final Block blockEmerald = (new ColoredBlock(133, 25)).setResistance(5.0F).setBlockHardness(10.0F).setStepSound(stepStoneLoud).setUnlocalizedName("blockEmerald");

    /**
     * Uses the same base block as stairsWood and differs only in the third constructor argument, 1
     * here against 0 for stairsWood.
     */
    public static final Block stairsWoodSpruce = (new StairsBlock(134, planks, 1)).setUnlocalizedName("stairsWoodSpruce").setNoTickOrMore();

    /**
     * Same base block planks, with third argument 2.
     */
    public static final Block stairsWoodBirch = (new StairsBlock(135, planks, 2)).setUnlocalizedName("stairsWoodBirch").setNoTickOrMore();

    /**
     * Same base block planks, with third argument 3.
     */
    public static final Block stairsWoodJungle = (new StairsBlock(136, planks, 3)).setUnlocalizedName("stairsWoodJungle").setNoTickOrMore();

    /**
     * Set only by the three-argument constructor and 0 otherwise; getItemDropped returns it, and
     * other static fields such as the pressure plates and buttonStone read it at class init.
     */
    public int metadataDropped;

    /** The ID of the block. */
    public final int blockID;

    /**
     * Written only by setResistance; getExplosionResistance(World, ...) returns it, and the base
     * mining-speed formula divides by it.
     */
    protected float hardness;

    /**
     * setResistance only ever raises it, to five times its argument, while setBlockHardness always
     * overwrites it with three times its argument, so the final value depends on call order.
     */
    protected float resistance;

    protected boolean enableStats = true;

    /**
     * Defaults to true and is cleared by setNeedsRandomTick; renderAsNormalBlock returns it.
     */
    protected boolean needsRandomTick = true;

    /**
     * Written by setStatsEnabled and returned by isSolidBlock; it is independent of opaqueArray,
     * which the constructor fills from isOpaqueCube.
     */
    protected boolean isOpaque;

    /** Flag if block provides tileentity */
    protected boolean isTileEntityProvider;

    /**
     * Bounds are in block-local units, with the full cube being 0..1 on each axis; the constructor
     * starts every block as a full cube. Selection and collision boxes, the ray trace and
     * shouldSideBeRendered read these fields.
     */
    public double minX;
    public double minY;
    public double minZ;
    public double maxX;
    public double maxY;
    public double maxZ;

    /**
     * stepStone is declared above every block field, so it is already non-null when any block
     * instance is initialized.
     */
    public SoundType stepSound = stepStone;

    /**
     * setLightOpacity writes the shared lightOpacityArray entry, not this field.
     */
    public float lightOpacity = 1.0F;

    /** The type of material used by this block (Wood is different from Stone). */
    public final Material material;

    public float slipperiness = 0.6F;

    /**
     * Holds the name with the "tile." prefix added by setUnlocalizedName, and stays null until
     * that call.
     */
    private String unlocalizedName;

    /**
     * Runs after every static field above it, so all blocks already sit in blocksList. Each item's
     * constructor gets blockID - 256 while it is stored at index blockID; for example wood, id 17,
     * is built with -239.
     */
    static
    {
        // These specialised items are registered first, and the loop below fills only slots that
        // are still null, so the loop leaves them in place.
        Items.itemsList[cloth.blockID] = (new ItemCloth(cloth.blockID - 256)).setUnlocalizedName("cloth");
        Items.itemsList[wood.blockID] = (new ItemBlockMeta(wood.blockID - 256, wood)).setUnlocalizedName("log");
        Items.itemsList[planks.blockID] = (new ColoredItem2(planks.blockID - 256, planks)).setUnlocalizedName("wood");
        Items.itemsList[silverfishStone.blockID] = (new ColoredItem(silverfishStone.blockID - 256)).setUnlocalizedName("monsterStoneEgg");
        Items.itemsList[stoneBrickSmooth.blockID] = (new VariantBlock(stoneBrickSmooth.blockID - 256, stoneBrickSmooth)).setUnlocalizedName("stonebricksmooth");
        Items.itemsList[sandStone.blockID] = (new ItemSandstone(sandStone.blockID - 256, sandStone)).setUnlocalizedName("sandStone");
        // Each slab item gets both the half and the full block plus a flag, false when registered
        // under the half slab's id and true under the full slab's id.
        Items.itemsList[stoneSlab.blockID] = (new TrapBlock(stoneSlab.blockID - 256, stoneSlab, stoneSlabFull, false)).setUnlocalizedName("stoneSlab");
        Items.itemsList[stoneSlabFull.blockID] = (new TrapBlock(stoneSlabFull.blockID - 256, stoneSlab, stoneSlabFull, true)).setUnlocalizedName("stoneSlab");
        Items.itemsList[woodSlab.blockID] = (new TrapBlock(woodSlab.blockID - 256, woodSlab, woodSlabFull, false)).setUnlocalizedName("woodSlab");
        Items.itemsList[woodSlabFull.blockID] = (new TrapBlock(woodSlabFull.blockID - 256, woodSlab, woodSlabFull, true)).setUnlocalizedName("woodSlab");
        Items.itemsList[sapling.blockID] = (new ItemSapling(sapling.blockID - 256)).setUnlocalizedName("sapling");
        Items.itemsList[leaves.blockID] = (new ItemColoredBlock(leaves.blockID - 256)).setUnlocalizedName("leaves");
        // Vine and tall grass share the ItemColored type and differ only in the boolean, and only
        // tall grass gets subtype names.
        Items.itemsList[vine.blockID] = new ItemColored(vine.blockID - 256, false);
        Items.itemsList[tallGrass.blockID] = (new ItemColored(tallGrass.blockID - 256, true)).setSubtypeNames(new String[] {"shrub", "grass", "fern"});
        Items.itemsList[waterlily.blockID] = new ShovelItem(waterlily.blockID - 256);
        Items.itemsList[pistonBase.blockID] = new ItemPiston(pistonBase.blockID - 256);
        Items.itemsList[pistonStickyBase.blockID] = new ItemPiston(pistonStickyBase.blockID - 256);
        // Covers only ids 0..255 even though the arrays hold 4096 entries; the highest id claimed
        // in this file is 136.
        for(int id = 0; id < 256; ++id)
        {
            if(blocksList[id] != null)
            {
                // A default ItemBlock is made only where no item was registered above.
                if(Items.itemsList[id] == null) {
                    Items.itemsList[id] = new ItemBlock(id - 256);
                    // The no-argument onBlockAdded hook runs only for blocks that received a
                    // default ItemBlock, so blocks with the specialised items above never get this
                    // call.
                    Block.blocksList[id].onBlockAdded();
                }

                // Any one of the five checks below marks the id true, and the checks never reset
                // it to false.
                boolean canRender = false;

                // Render type 10 is compared by number only; the base getRenderType returns 0, so
                // only an override can match.
                if(id > 0 && blocksList[id].getRenderType() == 10)
                {
                    canRender = true;
                }

                if(id > 0 && blocksList[id] instanceof SlabBlock)
                {
                    canRender = true;
                }

                // Farmland is special-cased by id regardless of its other properties.
                if(id == farmland.blockID)
                {
                    canRender = true;
                }

                // True whenever the constructor found the material not opaque.
                if(useNeighborBrightness[id])
                {
                    canRender = true;
                }

                // This reads the final opacity, after any setLightOpacity call has replaced the
                // constructor's 0 or 255; snow, for example, calls setLightOpacity(0) and so
                // qualifies here.
                if(lightOpacityArray[id] == 0)
                {
                    canRender = true;
                }

                isFullBlockArray[id] = canRender;
            }
        }

        // Slot 0 has no Block object, so the loop never touches it; this marks it true after the
        // loop.
        useNeighborBrightness[0] = true;
        // Runs last, after every block and item is registered; harvestBlock later indexes
        // StatList.mineBlockStatArray by blockID.
        StatList.initializeStats();
    }

    /**
     * Throws IllegalArgumentException when the slot is taken, leaving the earlier block in place;
     * an id outside 0..4095 fails on the array access instead. isOpaqueCube is called here while a
     * subclass is still being constructed, so an override must not rely on the subclass's own
     * instance fields.
     */
    protected Block(int id, Material material)
    {
        if(blocksList[id] != null)
        {
            throw new IllegalArgumentException("Slot " + id + " is already occupied by " + blocksList[id] + " when adding " + this);
        }
        else
        {
            this.material = material;
            blocksList[id] = this;
            blockID = id;
            // Bounds are set before the arrays are filled, so an isOpaqueCube override may read
            // them.
            setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
            opaqueArray[id] = isOpaqueCube();
            // Starts as fully opaque (255) or fully transparent (0); later setLightOpacity calls
            // replace this value.
            lightOpacityArray[id] = isOpaqueCube() ? 255 : 0;
            useNeighborBrightness[id] = !material.isOpaque();
        }
    }

    /**
     * Set that the block can block grass
     */
    protected Block setNoTickOrMore()
    {
        // Returns this, like the other setters, so calls can be chained on the constructor.
        canBlockGrass[blockID] = true;
        return this;
    }

    /**
     * Called only from the static initializer and distinct from the four-argument onBlockAdded
     * that takes a world position.
     */
    protected void onBlockAdded() {};

    protected Block(int id, int metadataDropped, Material material)
    {
        // Delegates first, so the slot check and registration happen before metadataDropped is
        // assigned.
        this(id, material);
        this.metadataDropped = metadataDropped;
    }

    /**
     * Sets the footstep sound for the block.
     */
    protected Block setStepSound(SoundType soundType)
    {
        stepSound = soundType;
        return this;
    }

    /**
     * Sets how much light is blocked going through this block.
     */
    protected Block setLightOpacity(int opacity)
    {
        // The value is stored as given, with no clamping; both lava blocks use 255 and water uses
        // 3.
        lightOpacityArray[blockID] = opacity;
        return this;
    }

    /**
     * Sets the light value that the block emits.
     */
    protected Block setLightValue(float value)
    {
        // Scales to 0..15 and truncates: 0.9375 gives 14, 0.875 gives 13 (13.125), 0.625 gives 9
        // (9.375) and 0.125 gives 1 (1.875).
        lightValueArray[blockID] = (int)(15.0F * value);
        return this;
    }

    /**
     * Sets how resistant this block is to being destroyed by explosions.
     */
    protected Block setBlockHardness(float value)
    {
        // Overwrites any earlier resistance. Bedrock, for instance, ends with 6,000,000 × 3 =
        // 18,000,000, so getExplosionResistance(Entity) returns 3,600,000.
        resistance = value * 3.0F;
        return this;
    }

    public static boolean isBlockNormalCube(int id)
    {
        Block block = blocksList[id];
        // An empty slot yields false; because canSilkHarvest is false while xray is enabled, every
        // id yields false then.
        return block == null ? false : block.material.blocksMovement() && block.canSilkHarvest();
    }

    public boolean canSilkHarvest()
    {
        // While the xray module is enabled this returns false for every block, which affects
        // isBlockNormalCube and canDropWithSilkTouch.
        if(ModuleHandler.xrayModule.isEnabled())
        {
            return false;
        }

        return true;
    }

    /**
     * Returns true unless the block's material is solid.
     */
    public boolean canPlaceBlockAt(BlockAccess blockAccess, int x, int y, int z)
    {
        // Depends only on the material; the position arguments are not used.
        return !material.isSolid();
    }

    /**
     * Returns the render type of this block.
     */
    public int getRenderType()
    {
        // The static initializer treats render type 10 as a reason to mark an id in
        // isFullBlockArray.
        return 0;
    }

    /**
     * Sets the hardness and raises the resistance to at least five times it.
     */
    protected Block setResistance(float value)
    {
        // Example: stone's setResistance(1.5F) sets hardness 1.5 and raises resistance from 0 to
        // 7.5; its following setBlockHardness(10.0F) then replaces that with 30.
        hardness = value;

        if(resistance < value * 5.0F)
        {
            resistance = value * 5.0F;
        }

        return this;
    }

    protected Block setAlwaysBreakable()
    {
        // Gives hardness -1; resistance is left as it was because -5 is never above it, and
        // getPlayerRelativeBlockHardness then returns 0.
        setResistance(-1.0F);
        return this;
    }

    /**
     * Returns the block's hardness.
     */
    public float getExplosionResistance(World world, int x, int y, int z)
    {
        // getPlayerRelativeBlockHardness divides by this value and treats a negative one as
        // unbreakable.
        return hardness;
    }

    protected Block setStatsEnabled(boolean value)
    {
        // The flag is stored in isOpaque, which isSolidBlock reports.
        isOpaque = value;
        return this;
    }

    public boolean isSolidBlock()
    {
        return isOpaque;
    }

    public boolean isTileEntity()
    {
        // No code in this class sets isTileEntityProvider, so it stays false unless a subclass
        // assigns it.
        return isTileEntityProvider;
    }

    /**
     * Sets the block's bounds.
     */
    public void setBlockBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ)
    {
        // No check that each min is below its max; the values are taken as given.
        this.minX = (double)minX;
        this.minY = (double)minY;
        this.minZ = (double)minZ;
        this.maxX = (double)maxX;
        this.maxY = (double)maxY;
        this.maxZ = (double)maxZ;
    }

    /**
     * Returns the light brightness at the position, or 1000 while x-ray is enabled.
     */
    public float getBlockHardness(BlockAccess blockAccess, int x, int y, int z)
    {
        if(ModuleHandler.xrayModule.isEnabled())
        {
            return 1000.0F;
        }

        // The light value looked up is for whatever block id is at the position, not necessarily
        // this block's own.
        return blockAccess.getLightBrightness(x, y, z, lightValueArray[blockAccess.getBlockId(x, y, z)]);
    }

    /**
     * Returns the light value at the position, or 1000 while x-ray is enabled.
     */
    public int getBlockBrightness(BlockAccess blockAccess, int x, int y, int z)
    {
        if(ModuleHandler.xrayModule.isEnabled())
        {
            return 1000;
        }

        // Under xray it returns the fixed 1000; otherwise the emitted light again comes from the
        // id found at the position.
        return blockAccess.getLightBrightnessForSkylight(x, y, z, lightValueArray[blockAccess.getBlockId(x, y, z)]);
    }

    /**
     * Indicates whether or not a block's side should be rendered, or whether it is covered by an opaque block. While
     * x-ray is enabled, only the listed block ids are rendered.
     */
    public boolean shouldSideBeRendered(BlockAccess blockAccess, int x, int y, int z, int side)
    {
        if(ModuleHandler.xrayModule.isEnabled())
        {
            // While xray is enabled, side and neighbours are ignored: a face renders only if this
            // blockID is in ModuleHandler.blockIds.
            return Arrays.asList(ModuleHandler.blockIds).contains(blockID);
        }

        // Sides 0..5 are bottom, top, minZ, maxZ, minX and maxX, matching collisionRayTrace. A
        // face is drawn when the bounds stop short of that cell edge; otherwise only when the
        // given position is not an opaque cube. Example: with maxY 0.5, side 1 is drawn even under
        // a solid block.
        return side == 0 && minY > 0.0D ? true : (side == 1 && maxY < 1.0D ? true : (side == 2 && minZ > 0.0D ? true : (side == 3 && maxZ < 1.0D ? true : (side == 4 && minX > 0.0D ? true : (side == 5 && maxX < 1.0D ? true : !blockAccess.isOpaqueCube(x, y, z))))));
    }

    public boolean isSideSolid(BlockAccess blockAccess, int x, int y, int z, int side)
    {
        // The side argument is ignored; only the material at the position decides.
        return blockAccess.getBlockMaterial(x, y, z).isBlocking();
    }

    public int quantityDropped(BlockAccess blockAccess, int x, int y, int z, int side)
    {
        // The base chain quantityDropped → damageDropped → getItemDropped ends at metadataDropped,
        // whatever the side and metadata.
        return damageDropped(side, blockAccess.getBlockMetadata(x, y, z));
    }

    public int damageDropped(int side, int metadata)
    {
        return getItemDropped(side);
    }

    public int getItemDropped(int side)
    {
        return metadataDropped;
    }

    public AxisAlignedBB getSelectedBoundingBox(World world, int x, int y, int z)
    {
        // Offsets the local bounds by the block position to get world coordinates; the box comes
        // from AxisAlignedBB's pool rather than being constructed here.
        return AxisAlignedBB.getPool().next((double)x + minX, (double)y + minY, (double)z + minZ, (double)x + maxX, (double)y + maxY, (double)z + maxZ);
    }

    /**
     * Adds this block's collision box to the list if it intersects the mask.
     */
    public void addCollisionBoxesToList(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity)
    {
        // A null box, which an override can return for a passable block, adds nothing; the entity
        // argument is not used.
        AxisAlignedBB box = getCollisionBoundingBox(world, x, y, z);

        if(box != null && mask.intersects(box))
        {
            list.add(box);
        }
    }

    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z)
    {
        // In the base class this equals the selection box, so the collision shape follows the
        // current bounds.
        return AxisAlignedBB.getPool().next((double)x + minX, (double)y + minY, (double)z + minZ, (double)x + maxX, (double)y + maxY, (double)z + maxZ);
    }

    public boolean isOpaqueCube()
    {
        // The constructor reads this to fill opaqueArray and lightOpacityArray, so an override
        // changes those arrays at registration time.
        return true;
    }

    public boolean canRenderInPass(int pass, boolean flag)
    {
        // Ignores both arguments and delegates, so the base class returns true.
        return canProvidePower();
    }

    public boolean canProvidePower()
    {
        return true;
    }

    /**
     * Ticks the block if it's been scheduled
     */
    public void updateTick(World world, int x, int y, int z, Random random) {}

    public void randomDisplayTick(World world, int x, int y, int z, Random random) {}

    public void onBlockDestroyedWithMetadata(World world, int x, int y, int z, int metadata) {}

    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {}

    /**
     * How many world ticks before ticking
     */
    public int tickRate()
    {
        // Subclasses override this to change how often scheduled ticks happen.
        return 10;
    }

    /**
     * The world-aware hook, separate from the no-argument onBlockAdded used during registration.
     */
    public void onBlockAdded(World world, int x, int y, int z)
    {
    }

    public void breakBlock(World world, int x, int y, int z, int blockId, int metadata)
    {
    }

    /**
     * Returns the quantity of items to drop on block destruction.
     */
    public int quantityDroppedRandom(Random random)
    {
        // Combined with quantityDroppedWithBonus, the base block drops exactly one item per break.
        return 1;
    }

    /**
     * Returns the ID of the items to drop on destruction.
     */
    public int idDropped(int metadata, Random random, int fortune)
    {
        // Random and fortune are ignored, so by default a block drops itself.
        return blockID;
    }

    /**
     * Returns how fast the given player breaks this block.
     */
    public float getPlayerRelativeBlockHardness(EntityPlayer player, World world, int x, int y, int z)
    {
        // Example with hardness 1.5: an unharvestable block gives 1 / 1.5 / 100 ≈ 0.0067; a
        // harvestable one with strength 1.0 gives 1 / 1.5 / 30 ≈ 0.022. The speed-mine bonus of
        // 0.2 applies only in the harvestable branch.
        float blockHardness = getExplosionResistance(world, x, y, z);
        if(blockHardness < 0.0F)
        {
            return 0.0F;
        }

        if(!player.canHarvestBlock(this))
        {
            return 1.0F / blockHardness / 100F;
        }
        else
        {
            return player.getCurrentPlayerStrVsBlock(this) / blockHardness / 30F + ((ModuleHandler.speedMineModule.isEnabled()) ? 0.2F : 0F);
        }
    }

    public final void dropBlockAsItem(World world, int x, int y, int z, int metadata, int fortune)
    {
        // Uses chance 1.0, and nextFloat is always below 1.0, so every rolled drop passes the
        // check.
        dropBlockAsItemWithChance(world, x, y, z, metadata, 1.0F, fortune);
    }

    /**
     * Drops the block items with a specified chance of dropping the specified items
     */
    public void dropBlockAsItemWithChance(World world, int x, int y, int z, int metadata, float chance, int fortune)
    {
        // Drops are skipped entirely while world.processingLightUpdates is set.
        if(!world.processingLightUpdates)
        {
            int quantityDropped = quantityDroppedWithBonus(fortune, world.random);

            // Each of the quantityDropped iterations rolls its own chance and item id, so with a
            // chance below 1 fewer stacks than the quantity can appear.
            for (int iteration = 0; iteration < quantityDropped; ++iteration)
            {
                if (world.random.nextFloat() <= chance)
                {
                    int itemId = idDropped(metadata, world.random, fortune);

                    // An item id of 0 or less is treated as no drop for that iteration.
                    if (itemId > 0)
                    {
                        // Each stack has count 1, and its damage comes from the one-argument
                        // idDropped, which returns 0 in the base class.
                        this.dropBlockAsItem(world, x, y, z, new ItemStack2(itemId, 1, this.idDropped(metadata)));
                    }
                }
            }
        }
    }

    protected void dropBlockAsItem(World world, int x, int y, int z, ItemStack2 stack)
    {
        if (!world.processingLightUpdates)
        {
            // Each offset is nextFloat × 0.7 + 0.15, placing the item between 0.15 and 0.85 inside
            // the block cell so it does not start on an edge.
            float spread = 0.7F;
            double offsetX = world.random.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetY = world.random.nextFloat() * spread + (1.0F - spread) * 0.5D;
            double offsetZ = world.random.nextFloat() * spread + (1.0F - spread) * 0.5D;
            EntityItem entityItem = new EntityItem(world, (double)x + offsetX, (double)y + offsetY, (double)z + offsetZ, stack);
            // A pickup delay of 10 is set on every spawned item.
            entityItem.pickupDelay = 10;
            world.spawnEntity(entityItem);
        }
    }

    /**
     * Drop the block's experience.
     */
    protected void dropXpOnBlockBreak(World world, int x, int y, int z, int xpAmount)
    {
        if (!world.processingLightUpdates)
        {
            // Splits the experience into orbs spawned at the block centre; the loop ends only if
            // getXPSplit returns a positive amount each time.
            while (xpAmount > 0)
            {
                int split = EntityXPOrb.getXPSplit(xpAmount);
                xpAmount -= split;
                world.spawnEntity(new EntityXPOrb(world, (double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, split));
            }
        }
    }

    /**
     * Returns the damage value of the dropped item for the given metadata.
     */
    protected int idDropped(int metadata)
    {
        // Used as the damage value of dropped stacks and by getBlockIdFromWorld.
        return 0;
    }

    /**
     * Returns the explosion resistance against the given entity.
     */
    public float getExplosionResistance(Entity entity)
    {
        // A block set only through setResistance(v) has resistance 5v, so this returns v; stone's
        // 30 gives 6.
        return resistance / 5.0F;
    }

    /**
     * Ray traces through the blocks collision from start vector to end vector returning a ray trace hit. Args: world, x,
     * y, z, startVec, endVec
     */
    public MovingObjectPosition collisionRayTrace(World world, int x, int y, int z, Vec32 start, Vec32 end)
    {
        // Refreshes the shared bounds for this position first, because the bounds are instance
        // fields shared by every position of this block type.
        setBlockBoundsBasedOnState(world, x, y, z);
        // Shifts the ray into block-local coordinates so it can be compared with the 0..1 bounds.
        Vec32 localStart = start.add((double)(-x), (double)(-y), (double)(-z));
        Vec32 localEnd = end.add((double)(-x), (double)(-y), (double)(-z));
        // Intersects the ray with each of the six bounding planes; a plane crossing that is null
        // is later treated as outside by the isVecInside checks.
        Vec32 hitMinX = localStart.clipXPlane(localEnd, minX);
        Vec32 hitMaxX = localStart.clipXPlane(localEnd, maxX);
        Vec32 hitMinY = localStart.clipYPlane(localEnd, minY);
        Vec32 hitMaxY = localStart.clipYPlane(localEnd, maxY);
        Vec32 hitMinZ = localStart.clipZPlane(localEnd, minZ);
        Vec32 hitMaxZ = localStart.clipZPlane(localEnd, maxZ);

        // A plane hit counts only if it falls within the box on the other two axes.
        if(!isVecInsideYZBounds(hitMinX))
        {
            hitMinX = null;
        }

        if(!isVecInsideYZBounds(hitMaxX))
        {
            hitMaxX = null;
        }

        if(!isVecInsideXZBounds(hitMinY))
        {
            hitMinY = null;
        }

        if(!isVecInsideXZBounds(hitMaxY))
        {
            hitMaxY = null;
        }

        if(!isVecInsideXYBounds(hitMinZ))
        {
            hitMinZ = null;
        }

        if(!isVecInsideXYBounds(hitMaxZ))
        {
            hitMaxZ = null;
        }

        // Picks the hit nearest the ray start by squared distance; because the comparison is
        // strict, on a tie the candidate checked earlier (minX first) is kept.
        Vec32 closest = null;

        if(hitMinX != null && (closest == null || localStart.distanceSq(hitMinX) < localStart.distanceSq(closest)))
        {
            closest = hitMinX;
        }

        if(hitMaxX != null && (closest == null || localStart.distanceSq(hitMaxX) < localStart.distanceSq(closest)))
        {
            closest = hitMaxX;
        }

        if(hitMinY != null && (closest == null || localStart.distanceSq(hitMinY) < localStart.distanceSq(closest)))
        {
            closest = hitMinY;
        }

        if(hitMaxY != null && (closest == null || localStart.distanceSq(hitMaxY) < localStart.distanceSq(closest)))
        {
            closest = hitMaxY;
        }

        if(hitMinZ != null && (closest == null || localStart.distanceSq(hitMinZ) < localStart.distanceSq(closest)))
        {
            closest = hitMinZ;
        }

        if(hitMaxZ != null && (closest == null || localStart.distanceSq(hitMaxZ) < localStart.distanceSq(closest)))
        {
            closest = hitMaxZ;
        }

        if(closest == null)
        {
            return null;
        }
        else
        {
            // Always overwritten below, because closest is the same object as exactly one of the
            // six candidates.
            int side = -1;

            if(closest == hitMinX)
            {
                side = 4;
            }

            if(closest == hitMaxX)
            {
                side = 5;
            }

            if(closest == hitMinY)
            {
                side = 0;
            }

            if(closest == hitMaxY)
            {
                side = 1;
            }

            if(closest == hitMinZ)
            {
                side = 2;
            }

            if(closest == hitMaxZ)
            {
                side = 3;
            }

            // Converts the hit point back to world coordinates for the result.
            return new MovingObjectPosition(x, y, z, side, closest.add((double)x, (double)y, (double)z));
        }
    }

    /**
     * Checks whether the vector lies within the block's Y and Z bounds.
     */
    private boolean isVecInsideYZBounds(Vec32 vec)
    {
        // The bounds are inclusive, so a hit exactly on an edge still counts.
        return vec == null ? false : vec.y >= minY && vec.y <= maxY && vec.z >= minZ && vec.z <= maxZ;
    }

    /**
     * Checks whether the vector lies within the block's X and Z bounds.
     */
    private boolean isVecInsideXZBounds(Vec32 vec)
    {
        return vec == null ? false : vec.x >= minX && vec.x <= maxX && vec.z >= minZ && vec.z <= maxZ;
    }

    /**
     * Checks whether the vector lies within the block's X and Y bounds.
     */
    private boolean isVecInsideXYBounds(Vec32 vec)
    {
        return vec == null ? false : vec.x >= minX && vec.x <= maxX && vec.y >= minY && vec.y <= maxY;
    }


    public void onBlockDestroyedByExplosion(World world, int x, int y, int z) {}

    /**
     * Returns which pass should this block be rendered on. 0 for solids and 1 for alpha
     */
    public int getRenderBlockPass()
    {
        // Blocks needing alpha blending override this to return 1.
        return 0;
    }

    public boolean canBeReplacedBy(World world, int x, int y, int z, int side)
    {
        // The side argument is ignored; replacement follows canCollideCheck.
        return canCollideCheck(world, x, y, z);
    }

    /**
     * Returns whether the position is empty or holds a replaceable block.
     */
    public boolean canCollideCheck(World world, int x, int y, int z)
    {
        int id = world.getBlockId(x, y, z);
        // Expects every nonzero id found in the world to have a registered block, because the
        // lookup is dereferenced directly.
        return id == 0 || blocksList[id].material.isReplaceable();
    }

    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        // Returning false reports that activation was not handled.
        return false;
    }

    public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {}

    public void onBlockPlaced(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {}

    public void onBlockClicked(World world, int x, int y, int z, EntityPlayer player) {}

    public void onEntityCollisionWithRay(World world, int x, int y, int z, Entity entity, Vec32 ray) {}

    /**
     * A no-op in the base class; shape-changing blocks override it so that collisionRayTrace sees
     * their bounds.
     */
    public void setBlockBoundsBasedOnState(BlockAccess blockAccess, int x, int y, int z) {}

    /**
     * Returns the block color.
     */
    public int getBlockColor()
    {
        // White (0xFFFFFF) leaves a colour unchanged when multiplied, so the base class applies no
        // tint.
        return 0xFFFFFF;
    }

    /**
     * Returns a integer with hex for 0xrrggbb with this color multiplied against the blocks color. Args: metadata
     */
    public int getRenderColor(int metadata)
    {
        return 0xFFFFFF;
    }

    /**
     * Returns a integer with hex for 0xrrggbb with this color multiplied against the blocks color.
     */
    public int colorMultiplier(BlockAccess blockAccess, int x, int y, int z)
    {
        return 0xFFFFFF;
    }

    public boolean canBlockBePlaced(BlockAccess blockAccess, int x, int y, int z, int side)
    {
        // Subclasses must override this to accept placement on a side.
        return false;
    }

    public boolean hasTileEntity()
    {
        return false;
    }

    /**
     * Called on an entity walking over a block.
     */
    public void onEntityWalking(World world, int x, int y, int z, Entity entity) {}

    /**
     * Returns true if the block is emitting direct/strong redstone power on the specified side.
     */
    public boolean isPoweringTo(World world, int x, int y, int z, int side)
    {
        return false;
    }

    /**
     * Returns true if the block is giving weak redstone power to the given side.
     */
    public boolean isPowered(BlockAccess blockAccess, int x, int y, int z, int side)
    {
        return false;
    }

    public void setBlockBoundsForItemRender() {}

    public void harvestBlock(World world, EntityPlayer entityPlayer, int x, int y, int z, int metadata)
    {
        // Records the mine stat and 0.025 exhaustion before choosing either the silk-touch drop or
        // the normal fortune drop.
        entityPlayer.addStat(StatList.mineBlockStatArray[blockID], 1);
        entityPlayer.addExhaustion(0.025F);
        // canDropWithSilkTouch is false while xray is enabled or for a tile-entity provider, and
        // both cases fall through to the fortune drop.
        if(canDropWithSilkTouch() && ToolUtil.hasSilkTouch(entityPlayer.inventory))
        {
            ItemStack2 stack = createStackedBlock(metadata);
            // A null stack from an override means the silk-touch path drops nothing.
            if(stack != null)
            {
                dropBlockAsItem(world, x, y, z, stack);
            }
        }
        else
        {
            int fortune = ToolUtil.getFortuneLevel(entityPlayer.inventory);
            dropBlockAsItem(world, x, y, z, metadata, fortune);
        }
    }

    protected boolean canDropWithSilkTouch()
    {
        // Combines the xray-dependent canSilkHarvest with the tile-entity flag.
        return canSilkHarvest() && !isTileEntityProvider;
    }

    protected ItemStack2 createStackedBlock(int metadata)
    {
        int damage = 0;
        // Assumes an item exists at index blockID; the static initializer provides one for every
        // registered id below 256. Metadata is kept only when the item reports subtypes, otherwise
        // the damage is 0.
        if(blockID >= 0 && blockID < Items.itemsList.length && Items.itemsList[blockID].getHasSubtypes())
        {
            damage = metadata;
        }
        return new ItemStack2(blockID, 1, damage);
    }

    public int quantityDroppedWithBonus(int fortune, Random random)
    {
        // Fortune is ignored in the base class, so the count equals quantityDroppedRandom.
        return quantityDroppedRandom(random);
    }

    public boolean canBlockStay(World world, int x, int y, int z)
    {
        return true;
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase entity) {}

    public Block setUnlocalizedName(String name)
    {
        // For example "stone" becomes "tile.stone", and getLocalizedName then looks up
        // "tile.stone.name".
        unlocalizedName = "tile." + name;
        return this;
    }

    /**
     * Returns the localized 'friendly' name of this block, as defined in the current language bundle.
     */
    public String getLocalizedName()
    {
        return Translations.translate(getUnlocalizedName() + ".name");
    }

    /**
     * Returns the unlocalized name of the block with "tile." appended to the front.
     */
    public String getUnlocalizedName()
    {
        return unlocalizedName;
    }

    public void onBlockEventReceived(World world, int x, int y, int z, int eventId, int eventParam)
    {}

    public boolean renderAsNormalBlock()
    {
        // True unless setNeedsRandomTick ran; for example bedrock reports false and stone true.
        return needsRandomTick;
    }

    protected Block setNeedsRandomTick()
    {
        // Clears the flag that renderAsNormalBlock returns.
        needsRandomTick = false;
        return this;
    }

    public int getMobilityFlag()
    {
        // Delegated entirely to the material.
        return material.getMobilityFlag();
    }

    public float getAmbientOcclusionLightValue(BlockAccess blockAccess, int x, int y, int z)
    {
        // A normal cube at the position gives 0.2, anything else 1.0.
        return blockAccess.isNormalCube(x, y, z) ? 0.2F : 1.0F;
    }

    public void onFallenUpon(World world, int x, int y, int z, Entity entity, float fallDistance) {}

    public int getDamageValue(World world, int x, int y, int z)
    {
        // Returns the block's id, not the metadata at the position.
        return blockID;
    }

    public int getBlockIdFromWorld(World world, int x, int y, int z)
    {
        // Reads the metadata at the position and passes it to idDropped, which returns 0 in the
        // base class.
        return idDropped(world.getBlockMetadata(x, y, z));
    }

    public void getSubBlocks(int id, CreativeTabs tab, List list)
    {
        // Adds a single stack with damage 0; blocks with variants override this to add more.
        list.add(new ItemStack2(id, 1, 0));
    }

    public void randomTick(World world, int x, int y, int z) {};

    public void fillWithRain(World world, long first, long second) {};

    /**
     * Return the CreativeTabs for the given block
     */
    public CreativeTabs getCreativeTab()
    {
        // In this file only a few chains call setCreativeTab, such as cobblestone, brick and
        // furnaceIdle, so most blocks report null unless a subclass sets a tab.
        return creativeTab;
    }

    public Block setCreativeTab(CreativeTabs tab)
    {
        // Returns this so it can end a setter chain.
        creativeTab = tab;
        return this;
    }

    /**
     * A no-op hook for subclasses, called with the removed block's metadata and the player.
     */
    public void onBlockDestroyedByPlayer(World world, int x, int y, int z, int metadata, EntityPlayer player) {}

    /**
     * A no-op hook, separate from breakBlock and onBlockDestroyedWithMetadata.
     */
    public void onBlockRemoved(World world, int x, int y, int z, int metadata) {}
}
