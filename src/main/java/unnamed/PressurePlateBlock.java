/*
 * Flat plant block built on FlowerBlock. It treats water as valid ground and stays only above a
 * water-material block with metadata 0. It gives no collision to boats and always renders with one
 * fixed colour value.
 */
package unnamed;

import java.util.List;

public class PressurePlateBlock extends FlowerBlock {

    protected PressurePlateBlock(int id, int texture) {
        super(id, texture);

        // With half at 0.5 the bounds span 0 to 1 in x and z; the height 0.015625 is 1/64 of a
        // block.
        float half = 0.5F;
        float height = 0.015625F;
        this.setBlockBounds(0.5F - half, 0.0F, 0.5F - half, 0.5F + half, height, 0.5F + half);
        this.setCreativeTab(CreativeTabs.DECORATIONS);
    }

    @Override
    public int getRenderType()
    {
        return 23;
    }

    @Override
    public void addCollisionBoxesToList(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity)
    {
    	// Boats get no collision boxes from this block, while null or any other entity collides
    	// normally.
    	if (entity == null || !(entity instanceof EntityBoat))
        {
           super.addCollisionBoxesToList(world, x, y, z, mask, list, entity);
        }
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z)
    {
        return AxisAlignedBB.getPool().next((double)x + this.minX, (double)y + this.minY, (double)z + this.minZ, (double)x + this.maxX, (double)y + this.maxY, (double)z + this.maxZ);
    }

    @Override
    public int getBlockColor()
     {
         return 2129968;
     }

   @Override
   public int getRenderColor(int metadata)
   {
       return 2129968;
   }

   @Override
   public int colorMultiplier(BlockAccess access, int x, int y, int z)
   {
       return 2129968;
   }

   @Override
   protected boolean isValidGround(int blockId)
   {
       return blockId == Block.waterMoving.blockID;
   }

   @Override
   public boolean canBlockStay(World world, int x, int y, int z)
   {
       // A height below 0 or at 256 or above returns false before the world is read.
       return y >= 0 && y < 256 ? world.getBlockMaterial(x, y - 1, z) == Material.water && world.getBlockMetadata(x, y - 1, z) == 0 : false;
   }

}
