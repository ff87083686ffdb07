package unnamed;

public class FoodItem extends Items
{

    private final ToolMaterial food;

    private int useDuration;

    public FoodItem(int i, ToolMaterial food)
    {
        super(i);
        this.food = food;
        maxStackSize = 1;
        setMaxDamage(food.getMaxUses());
        setCreativeTab(CreativeTabs.COMBAT);
        // Use duration is 4 plus the material's attack damage, so an attack damage of 3 gives 7.
        useDuration = 4+ food.getAttackDamage();
    }

    @Override
    public float getStrVsBlock(ItemStack2 itemstack, Block block)
    {
        // Webs break at 15 and every other block at 1.5.
        if (block.blockID == Block.web.blockID)
        {
            return 15F;
        }
        else
        {
            return 1.5F;
        }
    }


    /**
     * Damages the stack by one when an entity is hit.
     */
    @Override
    public boolean hitEntity(ItemStack2 itemstack, EntityLivingBase entityliving, EntityLivingBase entityliving1)
    {
        itemstack.damageItem(1, entityliving1);
        return true;
    }

    /**
     * Damages the stack by two unless the destroyed block's value is zero.
     */
    @Override
    public boolean onBlockDestroyed(ItemStack2 itemstack, World world, int i, int j, int k, int l, EntityLivingBase entityliving)
    {
        // Blocks with zero explosion resistance cost no durability, others cost 2. blocksList[i]
        // must be non-null for the given id.
        if (Block.blocksList[i].getExplosionResistance(world, j, k, l) != 0.0D)
        {
            itemstack.damageItem(2, entityliving);
        }

        return true;
    }
    
    @Override
    public int getDamageVsEntity(Entity par1Entity)
    {
        return useDuration;
    }    
    
    @Override
    public boolean isFull3D()
    {
        return true;
    }	

    @Override
    public UseAction getItemUseAction(ItemStack2 par1ItemStack)
    {
        return UseAction.block;
    }
    
    @Override
    public int getMaxItemUseDuration(ItemStack2 par1ItemStack)
    {
        // Right-clicking starts a use that lasts up to 72000 ticks.
        return 72000;
    }
    
    @Override
    public ItemStack2 onItemRightClick(ItemStack2 par1ItemStack, World par2World, EntityPlayer par3EntityPlayer)
    {
        par3EntityPlayer.setItemInUse(par1ItemStack, getMaxItemUseDuration(par1ItemStack));
        return par1ItemStack;
    }   

    /**
     * Returns if the item (tool) can harvest results from the block type.
     */
    @Override
    public boolean canHarvestBlock(Block block)
    {
        // Only webs can be harvested.
        return block.blockID == Block.web.blockID;
    }

    /**
     * Return the enchantability factor of the item, based on its material.
     */
    @Override
    public int getItemEnchantability()
    {
        return food.getEnchantability();
    }

    /**
     * Return the name for this tool's material.
     */
    public String getName()
    {
        return food.toString();
    }
}
