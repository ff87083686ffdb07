/*
 * Spawns creatures whose entity id is the stack's damage value, used as the key into
 * EntityList.eggInfo. The same table supplies the two render-pass colours and the subtypes listed
 * in the creative tab. onItemUse shifts the target into the block beside the clicked face and
 * hands creation and placement to spawnCreature.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * Цо спавнит ливинги ливинги ливинги
 */
public class ItemSpawnEgg extends Items
{
    public ItemSpawnEgg(int itemId)
    {
        super(itemId);
        this.setHasSubtypes(true);
        this.setCreativeTab(CreativeTabs.MISC);
    }

    @Override
    public String getItemStackDisplayName(ItemStack2 stack)
    {
        // The name is the item's base name, with the entity's translated name appended when
        // EntityList knows the damage value.
        String localizedName = ("" + Translations.translate(this.getUnlocalizedName() + ".name")).trim();
        String entityName = EntityList.getStringFromID(stack.getItemDamage());

        if(entityName != null)
        {
            localizedName += " " + Translations.translate("entity." + entityName + ".name");
        }

        return localizedName;
    }

    @Override
    public int getColorFromDamage(int damage, int renderPass)
    {
		BlockPos entitybase = (BlockPos)EntityList.eggInfo.get(damage);
        // Pass 0 uses the entry's blockY as its colour and later passes use blockZ; a damage value
        // with no entry renders as 0xFFFFFF.
        return entitybase != null ? (renderPass == 0 ? entitybase.blockY : entitybase.blockZ) : 16777215;
    }

    @Override
    public boolean getHasSubtypes()
    {
        return true;

    }

    @Override
    public int getIconFromDamageForRenderPass(int damage, int renderPass)
    {
        // Overlay passes use the icon 16 slots after the base icon.
        return renderPass > 0 ? super.getIconFromDamageForRenderPass(damage, renderPass) + 16 : super.getIconFromDamageForRenderPass(damage, renderPass); // Тут сейчас 16
    }

    /**
     * Called when a Block is right-clicked with this Item
     */
    @Override
    public boolean onItemUse(ItemStack2 stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        if(world.processingLightUpdates)
        {
            // While processingLightUpdates is set, the use counts as handled without spawning
            // anything.
            return true;
        }
        else
        {
            // The block id is read before the coordinates move, so the fence test looks at the
            // clicked block, not at the target cell.
            int blockId = world.getBlockId(x, y, z);
            x += HorizontalMeta.offsetX[side];
            y += HorizontalMeta.offsetY[side];
            z += HorizontalMeta.offsetZ[side];
            double yFloat = 0.0D;

            if(side == 1 && blockId == Block.fence.blockID || blockId == Block.netherFence.blockID)
            {
                yFloat = 0.5D;
            }

            // Only a successful spawn by a non-creative player consumes one egg; the method
            // returns true either way.
            if(spawnCreature(world, stack.getItemDamage(), (double)x + 0.5D, (double)y + yFloat, (double)z + 0.5D) && !player.capabilities.isCreativeMode)
            {
                stack.stackSize--;
            }

            return true;
        }
    }

    public static boolean spawnCreature(World world, int entityId, double x, double y, double z)
    {
        if(!EntityList.eggInfo.containsKey(entityId))
        {
            return false;
        }
        else
        {
            Entity entity = EntityList.createEntity(entityId, world);

            if(entity != null)
            {
                // The yaw is random in 0..360 degrees and the pitch is zero.
                entity.setLocationAndAngles(x, y, z, world.random.nextFloat() * 360.0F, 0.0F);
				if(entity instanceof Breedable)
				{
					Breedable breedable = (Breedable)entity;
					// Breedable entities get one of five variants (0..4) and do not get the
					// onSpawn call.
					breedable.setVariant(breedable.getRandom().nextInt(5));
					world.spawnEntity(breedable);
				}
                else
                {
                    world.spawnEntity(entity);
                    ((EntityLivingBase)entity).onSpawn();
                }
            }

            // Returns false for ids missing from eggInfo or when EntityList creates no entity.
            return entity != null;
        }
    }

    @Override
    public void getSubItems(int itemId, CreativeTabs tab, List list)
    {
		for(BlockPos entitybase : (Collection<BlockPos>)EntityList.eggInfo.values())
        {
            // Each entry's blockX becomes the stack's damage, which the methods above then use as
            // the eggInfo key.
            list.add(new ItemStack2(itemId, 1, entitybase.blockX));
        }
    }
}
