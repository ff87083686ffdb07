// Stand-in for the game's digging tool item: fast against the blocks it is made for.
package unnamed;

public class ToolItem extends Items
{
    private final Block[] blocksEffectiveAgainst;
    protected final float efficiencyOnProperMaterial;
    private final int damageVsEntity;
    protected final ToolMaterial toolMaterial;

    protected ToolItem(int id, int damage, ToolMaterial material, Block[] blocks)
    {
        super(id);
        toolMaterial = material;
        blocksEffectiveAgainst = blocks;
        maxStackSize = 1;
        setMaxDamage(material.getMaxUses());
        efficiencyOnProperMaterial = material.getEfficiency();
        damageVsEntity = damage + material.getAttackDamage();
        setCreativeTab(CreativeTabs.TOOLS);
    }

    @Override
    public float getStrVsBlock(ItemStack2 stack, Block block)
    {
        for(Block b : blocksEffectiveAgainst)
        {
            if(b == block)
            {
                return efficiencyOnProperMaterial;
            }
        }

        return 1.0F;
    }

    @Override
    public boolean hitEntity(ItemStack2 stack, EntityLivingBase target, EntityLivingBase attacker)
    {
        stack.damageItem(2, attacker);
        return true;
    }

    @Override
    public boolean onBlockDestroyed(ItemStack2 stack, World world, int blockId, int x, int y, int z, EntityLivingBase entity)
    {
        // This always wears the tool by 1. The game's tool does so only when the broken block's
        // hardness is not zero.
        stack.damageItem(1, entity);
        return true;
    }

    @Override
    public int getDamageVsEntity(Entity entity)
    {
        return damageVsEntity;
    }

    @Override
    public boolean isFull3D()
    {
        return true;
    }

    @Override
    public int getItemEnchantability()
    {
        return toolMaterial.getEnchantability();
    }

    public String getToolMaterial()
    {
        return toolMaterial.toString();
    }
}
