/*
 * Web block with a collision box 0.875 high that slows entities touching it.
 */
package unnamed;

public class WebBlock extends Block {
    public WebBlock(int id, int texturePos) {
        super(id, texturePos, Material.web);
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
        return AxisAlignedBB.getPool().next(x, y, z, x + 1, y + 1 - 0.125F, z + 1);
    }

    @Override
    public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {
        // Horizontal motion is multiplied by 0.4 on each collision call; vertical motion is
        // untouched.
        entity.motionX *= 0.4;
        entity.motionZ *= 0.4;
    }
}
