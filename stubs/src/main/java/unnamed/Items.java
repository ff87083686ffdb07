// Stand-in for the game's item class: base class of every item and the item registry (itemsList, by id).
package unnamed;

import java.util.List;
import java.util.Random;

public class Items
{
    /** Declared first: items made below (and by Block's static block) register themselves here. */
    public static final Items[] itemsList = new Items[32000];
    protected static final Random itemRand = new Random();

    private static final Block[] SHOVEL_BLOCKS = new Block[] {Block.grass, Block.dirt, Block.sand, Block.gravel, Block.snow, Block.snowBlock, Block.clay, Block.farmland, Block.soulSand, Block.mycelium};
    private static final Block[] PICKAXE_BLOCKS = new Block[] {Block.cobblestone, Block.stone, Block.sandStone, Block.stoneMoss, Block.oreIron, Block.blockIron, Block.oreCoal, Block.blockGold, Block.oreGold, Block.oreDiamond, Block.blockDiamond, Block.ice, Block.netherrack, Block.oreLapis, Block.blockLapis, Block.oreRedstone, Block.oreRedstoneGlowing, Block.rail, Block.detectorRail, Block.goldenRail, Block.oreEmerald, Block.blockEmerald};
    private static final Block[] AXE_BLOCKS = new Block[] {Block.planks, Block.bookshelf, Block.wood, Block.chest, Block.pumpkin, Block.pumpkinLit};

    public static final Items ironShovel = new BlockHarvestFilter(0, ToolMaterial.IRON).setUnlocalizedName("shovelIron");
    public static final Items ironPickaxe = new ToolItem(1, 2, ToolMaterial.IRON, PICKAXE_BLOCKS).setUnlocalizedName("pickaxeIron");
    public static final Items ironAxe = new ToolItem(2, 3, ToolMaterial.IRON, AXE_BLOCKS).setUnlocalizedName("hatchetIron");
    public static final Items flintAndSteel = new ItemFlintAndSteel(3).setUnlocalizedName("flintAndSteel");
    public static final Items apple = new ItemFood(4, 4, 0.3F, false).setUnlocalizedName("apple");
    public static final Items bow = new ItemBow2(5).setUnlocalizedName("bow");
    public static final Items arrow = new Items(6).setUnlocalizedName("arrow").setCreativeTab(CreativeTabs.COMBAT);
    public static final Items coal = new ItemCoal(7).setUnlocalizedName("coal");
    public static final Items diamond = new Items(8).setUnlocalizedName("diamond").setCreativeTab(CreativeTabs.MATERIALS);
    public static final Items ironIngot = new Items(9).setUnlocalizedName("ingotIron").setCreativeTab(CreativeTabs.MATERIALS);
    public static final Items goldIngot = new Items(10).setUnlocalizedName("ingotGold").setCreativeTab(CreativeTabs.MATERIALS);
    public static final Items ironSword = new FoodItem(11, ToolMaterial.IRON).setUnlocalizedName("swordIron");
    public static final Items woodSword = new FoodItem(12, ToolMaterial.WOOD).setUnlocalizedName("swordWood");
    public static final Items woodShovel = new BlockHarvestFilter(13, ToolMaterial.WOOD).setUnlocalizedName("shovelWood");
    public static final Items woodPickaxe = new ToolItem(14, 2, ToolMaterial.WOOD, PICKAXE_BLOCKS).setUnlocalizedName("pickaxeWood");
    public static final Items woodAxe = new ToolItem(15, 3, ToolMaterial.WOOD, AXE_BLOCKS).setUnlocalizedName("hatchetWood");
    public static final Items stoneSword = new FoodItem(16, ToolMaterial.STONE).setUnlocalizedName("swordStone");
    public static final Items stoneShovel = new BlockHarvestFilter(17, ToolMaterial.STONE).setUnlocalizedName("shovelStone");
    public static final Items stonePickaxe = new ToolItem(18, 2, ToolMaterial.STONE, PICKAXE_BLOCKS).setUnlocalizedName("pickaxeStone");
    public static final Items stoneAxe = new ToolItem(19, 3, ToolMaterial.STONE, AXE_BLOCKS).setUnlocalizedName("hatchetStone");
    public static final Items diamondSword = new FoodItem(20, ToolMaterial.EMERALD).setUnlocalizedName("swordDiamond");
    public static final Items diamondShovel = new BlockHarvestFilter(21, ToolMaterial.EMERALD).setUnlocalizedName("shovelDiamond");
    public static final Items diamondPickaxe = new ToolItem(22, 2, ToolMaterial.EMERALD, PICKAXE_BLOCKS).setUnlocalizedName("pickaxeDiamond");
    public static final Items diamondAxe = new ToolItem(23, 3, ToolMaterial.EMERALD, AXE_BLOCKS).setUnlocalizedName("hatchetDiamond");
    public static final Items stick = new Items(24).setFull3D().setUnlocalizedName("stick").setCreativeTab(CreativeTabs.MATERIALS);
    public static final Items bowl = new Items(25).setUnlocalizedName("bowl").setCreativeTab(CreativeTabs.MATERIALS);
    public static final Items mushroomStew = new ItemSoup(26, 6).setUnlocalizedName("mushroomStew");
    public static final Items goldSword = new FoodItem(27, ToolMaterial.GOLD).setUnlocalizedName("swordGold");
    public static final Items goldShovel = new BlockHarvestFilter(28, ToolMaterial.GOLD).setUnlocalizedName("shovelGold");
    public static final Items goldPickaxe = new ToolItem(29, 2, ToolMaterial.GOLD, PICKAXE_BLOCKS).setUnlocalizedName("pickaxeGold");
    public static final Items goldAxe = new ToolItem(30, 3, ToolMaterial.GOLD, AXE_BLOCKS).setUnlocalizedName("hatchetGold");
    public static final Items string = new ItemPlaceBlock(31, Block.tripWire).setUnlocalizedName("string").setCreativeTab(CreativeTabs.MATERIALS);
    public static final Items feather = new Items(32).setUnlocalizedName("feather").setCreativeTab(CreativeTabs.MATERIALS);
    public static final Items gunpowder = new Items(33).setUnlocalizedName("sulphur").setCreativeTab(CreativeTabs.MATERIALS);
    public static final Items woodHoe = new SwordItem(34, ToolMaterial.WOOD).setUnlocalizedName("hoeWood");
    public static final Items stoneHoe = new SwordItem(35, ToolMaterial.STONE).setUnlocalizedName("hoeStone");
    public static final Items ironHoe = new SwordItem(36, ToolMaterial.IRON).setUnlocalizedName("hoeIron");
    public static final Items diamondHoe = new SwordItem(37, ToolMaterial.EMERALD).setUnlocalizedName("hoeDiamond");
    public static final Items goldHoe = new SwordItem(38, ToolMaterial.GOLD).setUnlocalizedName("hoeGold");
    public static final Items seeds = new ItemPlaceBlock(39, Block.crops).setUnlocalizedName("seeds").setCreativeTab(CreativeTabs.MATERIALS);
    public static final Items wheat = new Items(40).setUnlocalizedName("wheat").setCreativeTab(CreativeTabs.MATERIALS);
    public static final Items bread = new ItemFood(41, 5, 0.6F, false).setUnlocalizedName("bread");
    public static final Items leatherHelmet = new ItemArmor(42, ArmorMaterial.CLOTH, 0, 0).setUnlocalizedName("helmetCloth");
    public static final Items leatherChestplate = new ItemArmor(43, ArmorMaterial.CLOTH, 0, 1).setUnlocalizedName("chestplateCloth");
    public static final Items leatherLeggings = new ItemArmor(44, ArmorMaterial.CLOTH, 0, 2).setUnlocalizedName("leggingsCloth");
    public static final Items leatherBoots = new ItemArmor(45, ArmorMaterial.CLOTH, 0, 3).setUnlocalizedName("bootsCloth");
    public static final Items chainHelmet = new ItemArmor(46, ArmorMaterial.CHAIN, 1, 0).setUnlocalizedName("helmetChain");
    public static final Items chainChestplate = new ItemArmor(47, ArmorMaterial.CHAIN, 1, 1).setUnlocalizedName("chestplateChain");
    public static final Items chainLeggings = new ItemArmor(48, ArmorMaterial.CHAIN, 1, 2).setUnlocalizedName("leggingsChain");
    public static final Items chainBoots = new ItemArmor(49, ArmorMaterial.CHAIN, 1, 3).setUnlocalizedName("bootsChain");
    public static final Items ironHelmet = new ItemArmor(50, ArmorMaterial.IRON, 2, 0).setUnlocalizedName("helmetIron");
    public static final Items ironChestplate = new ItemArmor(51, ArmorMaterial.IRON, 2, 1).setUnlocalizedName("chestplateIron");
    public static final Items ironLeggings = new ItemArmor(52, ArmorMaterial.IRON, 2, 2).setUnlocalizedName("leggingsIron");
    public static final Items ironBoots = new ItemArmor(53, ArmorMaterial.IRON, 2, 3).setUnlocalizedName("bootsIron");
    public static final Items diamondHelmet = new ItemArmor(54, ArmorMaterial.DIAMOND, 3, 0).setUnlocalizedName("helmetDiamond");
    public static final Items diamondChestplate = new ItemArmor(55, ArmorMaterial.DIAMOND, 3, 1).setUnlocalizedName("chestplateDiamond");
    public static final Items diamondLeggings = new ItemArmor(56, ArmorMaterial.DIAMOND, 3, 2).setUnlocalizedName("leggingsDiamond");
    public static final Items diamondBoots = new ItemArmor(57, ArmorMaterial.DIAMOND, 3, 3).setUnlocalizedName("bootsDiamond");
    public static final Items goldHelmet = new ItemArmor(58, ArmorMaterial.GOLD, 4, 0).setUnlocalizedName("helmetGold");
    public static final Items goldChestplate = new ItemArmor(59, ArmorMaterial.GOLD, 4, 1).setUnlocalizedName("chestplateGold");
    public static final Items goldLeggings = new ItemArmor(60, ArmorMaterial.GOLD, 4, 2).setUnlocalizedName("leggingsGold");
    public static final Items goldBoots = new ItemArmor(61, ArmorMaterial.GOLD, 4, 3).setUnlocalizedName("bootsGold");
    public static final Items flint = new Items(62).setUnlocalizedName("flint").setCreativeTab(CreativeTabs.MATERIALS);
    public static final Items porkRaw = new ItemFood(63, 3, 0.3F, true).setUnlocalizedName("porkchopRaw");
    public static final Items porkCooked = new ItemFood(64, 8, 0.8F, true).setUnlocalizedName("porkchopCooked");
    public static final Items painting = new Items(65).setUnlocalizedName("painting").setCreativeTab(CreativeTabs.DECORATIONS);
    public static final Items goldenApple = new ItemFood(66, 4, 1.2F, false).setAlwaysEdible().setUnlocalizedName("appleGold");
    public static final Items sign = new DoorItem(67).setUnlocalizedName("sign");
    public static final Items woodDoor = new Items(68).setMaxStackSize(1).setUnlocalizedName("doorWood").setCreativeTab(CreativeTabs.REDSTONE);
    public static final Items bucketEmpty = new ItemDye(69, 0).setUnlocalizedName("bucket").setMaxStackSize(16);
    public static final Items bucketWater = new ItemDye(70, Block.waterMoving.blockID).setUnlocalizedName("bucketWater").setContainerItem(bucketEmpty);
    public static final Items bucketLava = new ItemDye(71, Block.lavaMoving.blockID).setUnlocalizedName("bucketLava").setContainerItem(bucketEmpty);
    public static final Items minecart = new ItemEntityPlacer(72, 0).setUnlocalizedName("minecart");
    public static final Items saddle = new Items(73).setMaxStackSize(1).setUnlocalizedName("saddle").setCreativeTab(CreativeTabs.TRANSPORTATION);
    public static final Items ironDoor = new Items(74).setMaxStackSize(1).setUnlocalizedName("doorIron").setCreativeTab(CreativeTabs.REDSTONE);
    public static final Items redstone = new ItemPlaceBlock(75, Block.redstoneDust).setUnlocalizedName("redstone").setCreativeTab(CreativeTabs.REDSTONE);
    public static final Items snowball = new BowItem(76).setUnlocalizedName("snowball");
    public static final Items boat = new ItemEgg(77).setUnlocalizedName("boat");
    public static final Items leather = new Items(78).setUnlocalizedName("leather").setCreativeTab(CreativeTabs.MATERIALS);
    public static final Items bucketMilk = new ItemDrinkable(79).setUnlocalizedName("milk").setContainerItem(bucketEmpty);
    public static final Items brick = new Items(80).setUnlocalizedName("brick").setCreativeTab(CreativeTabs.MATERIALS);
    public static final Items clayBall = new Items(81).setUnlocalizedName("clay").setCreativeTab(CreativeTabs.MATERIALS);
    public static final Items reed = new ItemPlaceBlock(82, Block.reeds).setUnlocalizedName("reeds").setCreativeTab(CreativeTabs.MATERIALS);
    public static final Items paper = new Items(83).setUnlocalizedName("paper").setCreativeTab(CreativeTabs.MISC);
    public static final Items book = new Items(84).setUnlocalizedName("book").setCreativeTab(CreativeTabs.MISC);
    public static final Items slimeBall = new Items(85).setUnlocalizedName("slimeball").setCreativeTab(CreativeTabs.MISC);
    public static final Items minecartChest = new ItemEntityPlacer(86, 1).setUnlocalizedName("minecartChest");
    public static final Items minecartFurnace = new ItemEntityPlacer(87, 2).setUnlocalizedName("minecartFurnace");
    public static final Items egg = new Items(88).setMaxStackSize(16).setUnlocalizedName("egg").setCreativeTab(CreativeTabs.MATERIALS);
    public static final Items compass = new Items(89).setUnlocalizedName("compass").setCreativeTab(CreativeTabs.TOOLS);
    public static final Items fishingRod = new ItemFishingRod(90).setUnlocalizedName("fishingRod");
    public static final Items clock = new Items(91).setUnlocalizedName("clock").setCreativeTab(CreativeTabs.TOOLS);
    public static final Items glowstoneDust = new Items(92).setUnlocalizedName("yellowDust").setCreativeTab(CreativeTabs.MATERIALS);
    public static final Items fishRaw = new ItemFood(93, 2, 0.3F, false).setUnlocalizedName("fishRaw");
    public static final Items fishCooked = new ItemFood(94, 5, 0.6F, false).setUnlocalizedName("fishCooked");
    public static final Items dyePowder = new Items(95).setHasSubtypes(true).setMaxDamage(0).setUnlocalizedName("dyePowder").setCreativeTab(CreativeTabs.MATERIALS);
    public static final Items bone = new Items(96).setUnlocalizedName("bone").setFull3D().setCreativeTab(CreativeTabs.MISC);
    public static final Items sugar = new Items(97).setUnlocalizedName("sugar").setCreativeTab(CreativeTabs.BREWING);
    public static final Items cake = new ItemPlaceBlock(98, Block.cake).setMaxStackSize(1).setUnlocalizedName("cake").setCreativeTab(CreativeTabs.FOOD);
    public static final Items bed = new ItemSign(99).setMaxStackSize(1).setUnlocalizedName("bed");
    public static final Items redstoneRepeater = new ItemPlaceBlock(100, Block.repeaterIdle).setUnlocalizedName("diode").setCreativeTab(CreativeTabs.REDSTONE);
    public static final Items cookie = new ItemFood(101, 2, 0.1F, false).setUnlocalizedName("cookie");
    public static final Items map = new ItemMap(102).setUnlocalizedName("map");
    public static final Items shears = new Items(103).setMaxStackSize(1).setMaxDamage(238).setUnlocalizedName("shears").setCreativeTab(CreativeTabs.TOOLS);
    public static final Items melon = new ItemFood(104, 2, 0.3F, false).setUnlocalizedName("melon");
    public static final Items pumpkinSeeds = new ItemPlaceBlock(105, Block.pumpkinStemBlock).setUnlocalizedName("seeds_pumpkin").setCreativeTab(CreativeTabs.MATERIALS);
    public static final Items melonSeeds = new ItemPlaceBlock(106, Block.pumpkinStemMelon).setUnlocalizedName("seeds_melon").setCreativeTab(CreativeTabs.MATERIALS);
    public static final Items beefRaw = new ItemFood(107, 3, 0.3F, true).setUnlocalizedName("beefRaw");
    public static final Items beefCooked = new ItemFood(108, 8, 0.8F, true).setUnlocalizedName("beefCooked");
    public static final Items chickenRaw = new ItemFood(109, 2, 0.3F, true).setUnlocalizedName("chickenRaw");
    public static final Items chickenCooked = new ItemFood(110, 6, 0.6F, true).setUnlocalizedName("chickenCooked");
    public static final Items rottenFlesh = new ItemFood(111, 4, 0.1F, true).setUnlocalizedName("rottenFlesh");
    public static final Items enderPearl = new ThrowableItem(112).setUnlocalizedName("enderPearl");
    public static final Items blazeRod = new Items(113).setUnlocalizedName("blazeRod").setCreativeTab(CreativeTabs.MATERIALS);
    public static final Items ghastTear = new Items(114).setUnlocalizedName("ghastTear").setCreativeTab(CreativeTabs.BREWING);
    public static final Items goldNugget = new Items(115).setUnlocalizedName("goldNugget").setCreativeTab(CreativeTabs.MATERIALS);
    public static final Items netherStalkSeeds = new ItemPlaceBlock(116, Block.netherStalk).setUnlocalizedName("netherStalkSeeds").setCreativeTab(CreativeTabs.MATERIALS);
    public static final ItemPotion potion = (ItemPotion)new ItemPotion(117).setUnlocalizedName("potion");
    public static final Items glassBottle = new ItemHoe(118).setUnlocalizedName("glassBottle");
    public static final Items spiderEye = new ItemFood(119, 2, 0.8F, false).setUnlocalizedName("spiderEye");
    public static final Items fermentedSpiderEye = new Items(120).setUnlocalizedName("fermentedSpiderEye").setCreativeTab(CreativeTabs.BREWING);
    public static final Items blazePowder = new Items(121).setUnlocalizedName("blazePowder").setCreativeTab(CreativeTabs.BREWING);
    public static final Items magmaCream = new Items(122).setUnlocalizedName("magmaCream").setCreativeTab(CreativeTabs.BREWING);
    public static final Items brewingStand = new ItemPlaceBlock(123, Block.brewingStand).setUnlocalizedName("brewingStand").setCreativeTab(CreativeTabs.BREWING);
    public static final Items cauldron = new ItemPlaceBlock(124, Block.cauldron).setUnlocalizedName("cauldron").setCreativeTab(CreativeTabs.BREWING);
    public static final Items eyeOfEnder = new EyeOfEnderItem(125).setUnlocalizedName("eyeOfEnder");
    public static final Items speckledMelon = new Items(126).setUnlocalizedName("speckledMelon").setCreativeTab(CreativeTabs.BREWING);
    public static final Items monsterPlacer = new ItemSpawnEgg(127).setUnlocalizedName("monsterPlacer");
    public static final Items expBottle = new BowItem2(128).setUnlocalizedName("expBottle");
    public static final Items fireballCharge = new FlintAndSteelItem(129).setUnlocalizedName("fireball");
    public static final Items writableBook = new WritableBook(130).setUnlocalizedName("writingBook");
    public static final Items writtenBook = new WrittenBook(131).setUnlocalizedName("writtenBook");
    public static final Items emerald = new Items(132).setUnlocalizedName("emerald").setCreativeTab(CreativeTabs.MATERIALS);

    public final int id;
    protected int maxStackSize = 64;
    private int maxDamage;
    protected int iconIndex;
    protected boolean bFull3D;
    protected boolean hasSubtypes;
    private Items containerItem;
    private String potionEffect;
    private String unlocalizedName;
    private CreativeTabs tabToDisplayOn;
    /** Kept for ShapedItem, which sets them. */
    protected int shapes;
    protected String[] names;

    public Items(int id)
    {
        this.id = 256 + id;

        if(itemsList[this.id] != null)
        {
            System.out.println("CONFLICT @ " + id);
        }

        itemsList[this.id] = this;
    }

    public Items setIconIndex(int index)
    {
        iconIndex = index;
        return this;
    }

    public Items setMaxStackSize(int size)
    {
        maxStackSize = size;
        return this;
    }

    public int getIconFromDamage(int damage)
    {
        return iconIndex;
    }

    public boolean onItemUse(ItemStack2 stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    public float getStrVsBlock(ItemStack2 stack, Block block)
    {
        return 1.0F;
    }

    public ItemStack2 onItemRightClick(ItemStack2 stack, World world, EntityPlayer player)
    {
        return stack;
    }

    public ItemStack2 onFoodEaten(ItemStack2 stack, World world, EntityPlayer player)
    {
        return stack;
    }

    public int getItemStackLimit()
    {
        return maxStackSize;
    }

    public int getMetadata(int damage)
    {
        return 0;
    }

    public boolean getHasSubtypes()
    {
        return hasSubtypes;
    }

    protected Items setHasSubtypes(boolean subtypes)
    {
        hasSubtypes = subtypes;
        return this;
    }

    public int getMaxDamage()
    {
        return maxDamage;
    }

    public int getMaxDamage(ItemStack2 stack)
    {
        return maxDamage;
    }

    protected Items setMaxDamage(int damage)
    {
        maxDamage = damage;
        return this;
    }

    public boolean isDamageable()
    {
        return maxDamage > 0 && !hasSubtypes;
    }

    public boolean hitEntity(ItemStack2 stack, EntityLivingBase target, EntityLivingBase attacker)
    {
        return false;
    }

    public boolean onBlockDestroyed(ItemStack2 stack, World world, int blockId, int x, int y, int z, EntityLivingBase entity)
    {
        return false;
    }

    public int getDamageVsEntity(Entity entity)
    {
        return 1;
    }

    public boolean canHarvestBlock(Block block)
    {
        return false;
    }

    public boolean itemInteractionForEntity(ItemStack2 stack, EntityLivingBase entity)
    {
        return false;
    }

    public Items setFull3D()
    {
        bFull3D = true;
        return this;
    }

    public boolean isFull3D()
    {
        return bFull3D;
    }

    public Items setUnlocalizedName(String name)
    {
        unlocalizedName = "item." + name;
        return this;
    }

    public String getUnlocalizedName()
    {
        return unlocalizedName;
    }

    public String getUnlocalizedName(ItemStack2 stack)
    {
        return unlocalizedName;
    }

    public Items setContainerItem(Items item)
    {
        containerItem = item;
        return this;
    }

    public Items getContainerItem()
    {
        return containerItem;
    }

    public boolean hasContainerItem()
    {
        return containerItem != null;
    }

    public String getItemStackDisplayName(ItemStack2 stack)
    {
        // Returns the untranslated key, or "null" when none was set, whereas the game's item looks
        // the key up in its translations and trims the result.
        return String.valueOf(getUnlocalizedName(stack));
    }

    public int getColorFromDamage(int damage, int renderPass)
    {
        return 0xFFFFFF;
    }

    public void onUpdate(ItemStack2 stack, World world, Entity entity, int slot, boolean isCurrentItem)
    {
    }

    public void onCreated(ItemStack2 stack, World world, EntityPlayer player)
    {
    }

    public UseAction getItemUseAction(ItemStack2 stack)
    {
        return UseAction.none;
    }

    public int getMaxItemUseDuration(ItemStack2 stack)
    {
        return 0;
    }

    public void onPlayerStoppedUsing(ItemStack2 stack, World world, EntityPlayer player, int timeLeft)
    {
    }

    protected Items setPotionEffect(String effect)
    {
        potionEffect = effect;
        return this;
    }

    public String getPotionValue()
    {
        return potionEffect;
    }

    public boolean isBrewingIngredient()
    {
        return potionEffect != null;
    }

    public void addInformation(ItemStack2 stack, List list)
    {
    }

    public boolean hasEffect(ItemStack2 stack)
    {
        return stack.isItemEnchanted();
    }

    public EnumRarity getRarity(ItemStack2 stack)
    {
        return stack.isItemEnchanted() ? EnumRarity.rare : EnumRarity.common;
    }

    public boolean isItemEnchantable(ItemStack2 stack)
    {
        return getItemStackLimit() == 1 && isDamageable();
    }

    public int getItemEnchantability()
    {
        return 0;
    }

    public boolean isUsable(ItemStack2 stack)
    {
        return true;
    }

    public void getSubItems(int id, CreativeTabs tab, List list)
    {
        list.add(new ItemStack2(id, 1, 0));
    }

    public Items setCreativeTab(CreativeTabs tab)
    {
        tabToDisplayOn = tab;
        return this;
    }

    public CreativeTabs getCreativeTab()
    {
        return tabToDisplayOn;
    }

    public int getIconFromDamageForRenderPass(int damage, int renderPass)
    {
        return getIconFromDamage(damage);
    }

    public boolean requiresMultipleRenderPasses()
    {
        return false;
    }

    public boolean isItemUsable()
    {
        return false;
    }

    public boolean doesContainerItemLeaveCraftingGrid(ItemStack2 stack)
    {
        return true;
    }

    /** The block the player looks at, up to 5 blocks away (liquids count when asked). */
    protected MovingObjectPosition getMovingObjectPositionFromPlayer(World world, EntityPlayer player, boolean liquids)
    {
        float pitch = player.prevRotationPitch + (player.rotationPitch - player.prevRotationPitch);
        float yaw = player.prevRotationYaw + (player.rotationYaw - player.prevRotationYaw);
        double x = player.posX;
        double y = player.posY + 1.62D - (double)player.yOffset;
        double z = player.posZ;
        Vec32 from = Vec32.create(x, y, z);
        float cosYaw = (float)Math.cos(-yaw * 0.017453292F - (float)Math.PI);
        float sinYaw = (float)Math.sin(-yaw * 0.017453292F - (float)Math.PI);
        float cosPitch = -(float)Math.cos(-pitch * 0.017453292F);
        float dy = (float)Math.sin(-pitch * 0.017453292F);
        double reach = 5.0D;
        Vec32 to = from.add((double)(sinYaw * cosPitch) * reach, (double)dy * reach, (double)(cosYaw * cosPitch) * reach);
        return world.rayTraceBlocks(from, to, liquids, !liquids);
    }
}
