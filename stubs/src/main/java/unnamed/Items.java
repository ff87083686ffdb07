// Stand-in for the game's item class: base class of every item and the item registry (itemsList, by id).
package unnamed;

import java.util.List;
import java.util.Random;

public class Items
{
    /** Declared first: items made below (and by Block's static block) register themselves here. */
    public static final Items[] itemsList = new Items[32000];
    protected static final Random itemRand = new Random();

    public final int itemID;
    protected int maxStackSize = 64;
    private int maxDamage;
    protected int iconIndex;
    protected boolean bFull3D;
    protected boolean hasSubtypes;
    private Items containerItem;
    private String potionEffect;
    private String unlocalizedName;
    private CreativeTabs tabToDisplayOn;

    public Items(int id)
    {
        itemID = 256 + id;

        if(itemsList[itemID] != null)
        {
            System.out.println("CONFLICT @ " + id);
        }

        itemsList[itemID] = this;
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

    public final int getIconIndex(ItemStack2 stack)
    {
        return getIconFromDamage(stack.getItemDamage());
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

    public String getPotionEffect()
    {
        return potionEffect;
    }

    public boolean isPotionIngredient()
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
}
