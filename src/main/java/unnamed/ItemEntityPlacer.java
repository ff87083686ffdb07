/*
 * Places an EntityPlaceable carrying this item's fixed entityId when the item is used on a block
 * that RedstoneWire2.isRedstone accepts. The item stacks to one, and a successful use consumes it.
 */
package unnamed;

/**
 * Так называемый "размещатор сущностей"
 */
public class ItemEntityPlacer extends Items
{
    public int entityId;

    public ItemEntityPlacer(int itemId, int entityId)
    {
        super(itemId);
        maxStackSize = 1;
        this.entityId = entityId;
        setCreativeTab(CreativeTabs.TRANSPORTATION);
    }

    @Override
    public boolean onItemUse(ItemStack2 item, EntityPlayer entityplayer, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        if(RedstoneWire2.isRedstone(world.getBlockId(x, y, z)))
        {
            if(!world.processingLightUpdates)
            {
                // The spawn position is the centre of the clicked block, offset by 0.5 on each
                // axis.
                world.spawnEntity(new EntityPlaceable(world, (float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F, entityId));
            }

            // The stack shrinks even when processingLightUpdates is set and nothing is spawned,
            // and creative mode is not checked here.
            item.stackSize--;
            return true;
        }
        else
        {
            // Any other block leaves the stack alone and reports the use as unhandled.
            return false;
        }
    }
}
