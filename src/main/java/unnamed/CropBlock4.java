/*
 * Defines a translucent block, drawn in render pass 1, that can turn into water when broken or
 * when block light at it gets too bright. Both paths clear the block with no drop call when
 * dimensionLoaded is set; otherwise they run the drop call first, and a silk-touch harvest yields
 * the block itself instead.
 */
package unnamed;

import java.util.Random;

public class CropBlock4 extends TransparentBlock2 {

    public CropBlock4(int blockId, int textureIndex) {
        super(blockId, textureIndex, Material.crops, false);
        this.slipperiness = 0.98F;
        this.setStatsEnabled(true);
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public int getRenderBlockPass() {
        return 1;
    }

    @Override
    public boolean shouldSideBeRendered(BlockAccess access, int x, int y, int z, int side) {
        // Passes 1 - side to the parent check, so side 0 is tested as 1 and side 1 as 0.
        return super.shouldSideBeRendered(access, x, y, z, 1 - side);
    }

    @Override
    public void harvestBlock(World world, EntityPlayer player, int x, int y, int z, int meta) {
        player.addStat(StatList.mineBlockStatArray[this.blockID], 1);
        player.addExhaustion(0.025F);
        if(this.canDropWithSilkTouch() && ToolUtil.hasSilkTouch(player.inventory)) {
            ItemStack2 drop = this.createStackedBlock(meta);
            if(drop != null) {
                this.dropBlockAsItem(world, x, y, z, drop);
            }
        } else {
            // With dimensionLoaded set, the cell is set to 0 and the method returns before any
            // drop or water placement.
            if(world.dimension.dimensionLoaded) {
                world.setBlockAndNotify(x, y, z, 0);
                return;
            }

            this.dropBlockAsItem(world, x, y, z, meta, ToolUtil.getFortuneLevel(player.inventory));
            // Still water replaces the block only when the block below is solid or liquid.
            Material below = world.getBlockMaterial(x, y - 1, z);
            if(below.isSolid() || below.isLiquid()) {
                world.setBlockAndNotify(x, y, z, Block.waterStill.blockID);
            }
        }

    }

    @Override
    public int quantityDroppedRandom(Random random) {
        return 0;
    }

    @Override
    public void randomDisplayTick(World world, int x, int y, int z, Random random) {
        // Reacts when block light exceeds 11 minus this block's opacity; for an opacity of 3,
        // light of 9 or more triggers it.
        if(world.getLightFor(EnumSkyBlock.Block, x, y, z) > 11 - lightOpacityArray[this.blockID]) {
            if(world.dimension.dimensionLoaded) {
                world.setBlockAndNotify(x, y, z, 0);
                return;
            }

            this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.setBlockAndNotify(x, y, z, Block.waterMoving.blockID);
        }

    }

    @Override
    public int getMobilityFlag() {
        return 0;
    }
}
