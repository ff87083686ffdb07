/*
 * Holds a count, an item id, a damage value and an optional tag compound, and forwards most
 * behaviour to the Items instance at Items.itemsList[itemId]. Use, hit and block-break calls
 * return the item's answer and add a per-item statistic on success. inventoryTick and onCrafting
 * drive the item's per-tick and creation hooks. Wear, enchantments and tooltips read the item's
 * max damage and the "ench" list in the tag, while readFromNbt and writeToNbt persist the fields
 * under "id", "Count", "Damage" and "tag".
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemStack2
{
    public int stackSize = 0;
    /**
     * Counts down by one on every inventory tick.
     */
    public int cooldown;
    /**
     * Defines the type of item. Instances of items with equivalent id's and metadata values are generally
     * interchangeable.
     */
    public int itemId;
    /**
     * Null until setTagCompound, setTagInfo, addEnchantment or readFromNbt supplies a compound.
     */
    public CompoundTag stackTagCompound;
    /**
     * getItemDamage and getDamageValue both return this value. For maps and spawn eggs it is an id
     * rather than wear.
     */
    private int itemDamage;

    public ItemStack2(Block block)
    {
        this(block, 1);
    }

    public ItemStack2(Block block, int stackSize)
    {
        this(block.blockID, stackSize, 0);
    }

    public ItemStack2(Block block, int stackSize, int damage)
    {
        this(block.blockID, stackSize, damage);
    }

    public ItemStack2(Items item)
    {
        this(item.id, 1, 0);
    }

    public ItemStack2(Items item, int stackSize)
    {
        this(item.id, stackSize, 0);
    }

    public ItemStack2(Items item, int stackSize, int damage)
    {
        this(item.id, stackSize, damage);
    }

    /**
     * Every other constructor ends here; the Block and Items overloads pass blockID or id, with a
     * default count of 1 and damage 0.
     */
    public ItemStack2(int id, int stackSize, int damage)
    {
        itemId = id;
        this.stackSize = stackSize;
        itemDamage = damage;
    }

    public static ItemStack2 loadFromNbt(CompoundTag tag)
    {
        // Uses the private empty constructor so every field comes from the tag; an id with no
        // registered item yields null instead of a stack.
        ItemStack2 itemstack = new ItemStack2();
        itemstack.readFromNbt(tag);
        return itemstack.getItem() != null ? itemstack : null;
    }

    private ItemStack2()
    {
    }

    /**
     * Splits off a stack of the given amount of this stack and reduces this stack by the amount.
     */
    public ItemStack2 splitStack(int amount)
    {
        ItemStack2 itemstack = new ItemStack2(itemId, amount, itemDamage);

        if(stackTagCompound != null)
        {
            // The split part gets the result of the tag's copy() rather than the same reference.
            itemstack.stackTagCompound = (CompoundTag)stackTagCompound.copy();
        }

        // For example, a stack of 10 split by 4 returns 4 and keeps 6; amount is not checked
        // against stackSize.
        stackSize -= amount;
        return itemstack;
    }

    public Items getItem()
    {
        // Returns null when no item is registered at itemId, and many methods below call into the
        // result directly.
        return Items.itemsList[itemId];
    }

    public int getMaxDamage()
    {
        return getItem().getMaxDamage(this);
    }

    /**
     * Uses this stack on a block and records the use statistic on success.
     */
    public boolean onItemUse(EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        boolean success = getItem().onItemUse(this, player, world, x, y, z, side, hitX, hitY, hitZ);

        if(success)
        {
            // The use statistic is recorded only when the item reports success.
            player.addStat(StatList.objectUseStats[itemId], 1);
        }

        return success;
    }

    /**
     * Returns the strength of the stack against a given block.
     */
    public float getStrVsBlock(Block block)
    {
        return getItem().getStrVsBlock(this, block);
    }

    /**
     * Called when the player right-clicks with this stack.
     */
    public ItemStack2 onItemRightClick(World world, EntityPlayer player)
    {
        return getItem().onItemRightClick(this, world, player);
    }

    public ItemStack2 onFoodEaten(World world, EntityPlayer player)
    {
        return getItem().onFoodEaten(this, world, player);
    }

    /**
     * Write the stack fields to a NBT object. Returns the given object.
     */
    public CompoundTag writeToNbt(CompoundTag tag)
    {
        // Count is narrowed to a byte, and id and damage to shorts, so larger values change on
        // save; for example, a damage of 40000 is stored as -25536.
        tag.putShort("id", (short)itemId);
        tag.putByte("Count", (byte)stackSize);
        tag.putShort("Damage", (short)itemDamage);

        if(stackTagCompound != null)
        {
            tag.put("tag", stackTagCompound);
        }

        return tag;
    }

    /**
     * Read the stack fields from a NBT object.
     */
    public void readFromNbt(CompoundTag tag)
    {
        itemId = tag.getShort("id");
        stackSize = tag.getByte("Count");
        itemDamage = tag.getShort("Damage");

        // Without a "tag" entry, the existing stackTagCompound is left as it was.
        if(tag.contains("tag"))
        {
            stackTagCompound = tag.getCompound("tag");
        }
    }

    public int getMaxStackSize()
    {
        return getItem().getItemStackLimit();
    }

    /**
     * Returns true if this ItemStack can hold 2 or more units of the same item.
     */
    public boolean isStackable()
    {
        // A stack counts as stackable only if the item allows more than one per stack and the
        // stack is not a damaged damageable item.
        return getMaxStackSize() > 1 && (!isItemDamageable() || !isDamaged());
    }

    /**
     * true if this itemStack is damageable
     */
    public boolean isItemDamageable()
    {
        // An item is damageable when its max damage is above 0.
        return Items.itemsList[itemId].getMaxDamage() > 0;
    }

    public boolean isFood()
    {
        return Items.itemsList[itemId].isFull3D();
    }

    /**
     * returns true when a damageable item is damaged
     */
    public boolean isDamaged()
    {
        // Damage counts as wear only for damageable items; other items use the value as a subtype.
        return (isItemDamageable() && itemDamage > 0);
    }

    public int getDamageValue()
    {
        return itemDamage;
    }

    public int getItemDamage()
    {
        return itemDamage;
    }

    public void setItemDamage(int damage)
    {
        itemDamage = damage;
    }

    public int getEnchantability()
    {
        // Returns the item's max damage, which damageItem uses as the breaking threshold.
        return Items.itemsList[itemId].getMaxDamage();
    }

    public void damageItem(int amount, EntityLivingBase entity)
    {
        if(isItemDamageable())
        {
            if(amount > 0 && entity instanceof EntityPlayer)
            {
                int enchantmentLevel = ToolUtil.getEnchantmentLevel(((EntityPlayer)entity).inventory);

                // At level L a hit is ignored when nextInt(L + 1) > 0, which is L times in L + 1;
                // for example, level 3 avoids 3 hits in 4.
                if(enchantmentLevel > 0 && entity.worldObj.random.nextInt(enchantmentLevel + 1) > 0)
                {
                    return;
                }
            }

            // Creative players take no wear, but the breaking check below still runs.
            if(!(entity instanceof EntityPlayer) || !((EntityPlayer)entity).capabilities.isCreativeMode)
            {
                itemDamage += amount;
            }

            // The item breaks once damage exceeds the max; with a max of 59, going from 59 to 60
            // breaks it.
            if(itemDamage > getEnchantability())
            {
                entity.renderBrokenItemStack(this);

                if(entity instanceof EntityPlayer)
                {
                    ((EntityPlayer)entity).addStat(StatList.objectBreakStats[itemId], 1);
                }

                // Each break removes one item and keeps the count at 0 or above; damage then
                // restarts at 0 for any items left.
                stackSize--;

                if(stackSize < 0)
                {
                    stackSize = 0;
                }

                itemDamage = 0;
            }
        }
    }

    public void hitEntity(EntityLivingBase target, EntityPlayer player)
    {
        if(Items.itemsList[itemId].hitEntity(this, target, player))
        {
            player.addStat(StatList.objectUseStats[itemId], 1);
        }
    }

    public void onBlockDestroyed(World world, int blockId, int x, int y, int z, EntityPlayer player)
    {
        if(Items.itemsList[itemId].onBlockDestroyed(this, world, blockId, x, y, z, player))
        {
            player.addStat(StatList.objectUseStats[itemId], 1);
        }
    }

    public int getDamageVsEntity(Entity entity)
    {
        return Items.itemsList[itemId].getDamageVsEntity(entity);
    }

    public boolean canHarvestBlock(Block block)
    {
        return Items.itemsList[itemId].canHarvestBlock(block);
    }

    public boolean interactWithEntity(EntityLivingBase entity)
    {
        return Items.itemsList[itemId].itemInteractionForEntity(this, entity);
    }

    /**
     * Returns a new stack with the same properties.
     */
    public ItemStack2 copy()
    {
        ItemStack2 itemstack = new ItemStack2(itemId, stackSize, itemDamage);

        if(stackTagCompound != null)
        {
            itemstack.stackTagCompound = (CompoundTag)stackTagCompound.copy();
        }

        return itemstack;
    }

    public static boolean areStacksEqualTags(ItemStack2 first, ItemStack2 second)
    {
        // Two nulls count as equal and one null as unequal. For two stacks, a missing tag on the
        // first matches only a missing tag on the second; otherwise CompoundTag.equals decides.
        return first == null && second == null ? true : (first != null && second != null ? (first.stackTagCompound == null && second.stackTagCompound != null ? false : first.stackTagCompound == null || first.stackTagCompound.equals(second.stackTagCompound)) : false);
    }

    public static boolean areItemStacksEqual(ItemStack2 first, ItemStack2 second)
    {
        return first == null && second == null ? true : (first != null && second != null ? first.areStacksEqualExact(second) : false);
    }

    private boolean areStacksEqualExact(ItemStack2 other)
    {
        // Compares count, id, damage and tag in that order, with the same tag rule as
        // areStacksEqualTags.
        return stackSize != other.stackSize ? false : (itemId != other.itemId ? false : (itemDamage != other.itemDamage ? false : (stackTagCompound == null && other.stackTagCompound != null ? false : stackTagCompound == null || stackTagCompound.equals(other.stackTagCompound))));
    }

    public boolean isSameItemAndDamage(ItemStack2 other)
    {
        // Ignores count and tag.
        return itemId == other.itemId && itemDamage == other.itemDamage;
    }

    public String getUnlocalizedName()
    {
        return Items.itemsList[itemId].getUnlocalizedName(this);
    }

    public static ItemStack2 copyItemStack(ItemStack2 stack)
    {
        return stack == null ? null : stack.copy();
    }

    @Override
    public String toString()
    {
        return stackSize + "x" + Items.itemsList[itemId].getUnlocalizedName() + "@" + itemDamage;
    }

    /**
     * Called each tick as long the item is on a player inventory.
     */
    public void inventoryTick(World world, Entity entity, int slot, boolean isCurrentItem)
    {
        // The cooldown stops at 0.
        if(cooldown > 0)
        {
            --cooldown;
        }

        // Lets the item react each tick; ItemMap uses this to refresh its map.
        Items.itemsList[itemId].onUpdate(this, world, entity, slot, isCurrentItem);
    }

    public void onCrafting(World world, EntityPlayer player, int amount)
    {
        player.addStat(StatList.objectCraftStats[itemId], amount);
        // The statistic grows by amount, then the item's creation hook runs once; ItemMap
        // allocates a new map id at this point.
        Items.itemsList[itemId].onCreated(this, world, player);
    }

    public boolean isSameItem(ItemStack2 other)
    {
        return itemId == other.itemId && stackSize == other.stackSize && itemDamage == other.itemDamage;
    }

    /**
     * Returns maximum amount of tick that player can hold RMB with this item in hand.
     */
    public int getMaxItemUseDuration()
    {
        return getItem().getMaxItemUseDuration(this);
    }

    public UseAction getItemUseAction()
    {
        return getItem().getItemUseAction(this);
    }

    public void onPlayerStoppedUsing(World world, EntityPlayer player, int timeLeft)
    {
        getItem().onPlayerStoppedUsing(this, world, player, timeLeft);
    }

    /**
     * If has tag compound
     */
    public boolean hasTagCompound()
    {
        return stackTagCompound != null;
    }

    /**
     * Returns the tag compound for this itemstack.
     */
    public CompoundTag getTagCompound()
    {
        return stackTagCompound;
    }

    public ListTag getEnchantmentTagList()
    {
        // Returns null when there is no tag; otherwise returns the "ench" list.
        return stackTagCompound == null ? null : (ListTag)stackTagCompound.getList("ench");
    }

    public void setTagCompound(CompoundTag tag)
    {
        stackTagCompound = tag;
    }

    public List getTooltip()
    {
        ArrayList list = new ArrayList();
        Items item = Items.itemsList[itemId];
        list.add(item.getItemStackDisplayName(this));
        item.addInformation(this, list);

        if(hasTagCompound())
        {
            ListTag listTag = getEnchantmentTagList();

            if(listTag != null)
            {
                // After the display name and the item's own lines, adds one line per stored
                // enchantment; entries whose id has no registered Enchantment are skipped.
                for(int i = 0; i < listTag.size(); i++)
                {
                    short id = ((CompoundTag)listTag.get(i)).getShort("id");
                    short lvl = ((CompoundTag)listTag.get(i)).getShort("lvl");

                    if(Enchantment.enchantmentsList[id] != null)
                    {
                        list.add(Enchantment.enchantmentsList[id].getTranslatedName(lvl));
                    }
                }
            }
        }

        return list;
    }

    public boolean isItemEnchantable()
    {
        return getItem().isItemEnchantable(this);
    }

    public EnumRarity getRarity()
    {
        return getItem().getRarity(this);
    }

    public boolean isUsable()
    {
        if(!getItem().isUsable(this))
        {
            return false;
        }

        // The stack is usable only if the item allows it and the stack carries no "ench" list.
        return !isItemEnchanted();
    }

    public void addEnchantment(Enchantment enchantment, int level)
    {
        if(stackTagCompound == null)
        {
            // Creates the tag and then the "ench" list on demand, and appends one entry to that
            // list.
            setTagCompound(new CompoundTag());
        }

        if(!stackTagCompound.contains("ench"))
        {
            stackTagCompound.put("ench", new ListTag("ench"));
        }

        ListTag listTag = (ListTag)stackTagCompound.getList("ench");
        CompoundTag tag = new CompoundTag();
        tag.putShort("id", (short)enchantment.effectId);
        // The level passes through a byte before being stored as a short, so 300 becomes 44.
        tag.putShort("lvl", (short)(byte)level);
        listTag.add(tag);
    }

    /**
     * True if this ItemStack has specific tag.
     */
    public boolean isItemEnchanted()
    {
        // Returns true as soon as an "ench" entry exists, even when its list is empty.
        return stackTagCompound != null && stackTagCompound.contains("ench");
    }

    public void setTagInfo(String key, Tag tag)
    {
        if(stackTagCompound == null)
        {
            // Creates the compound on first use.
            setTagCompound(new CompoundTag());
        }

        stackTagCompound.put(key, tag);
    }
}
