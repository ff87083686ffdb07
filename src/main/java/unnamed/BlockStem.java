/*
 * A plant that must touch, on the side it faces, a wood block whose LeavesBlock2 variant is 3. Its
 * metadata packs a direction from getDirection with an age in bits 2 and 3, read by getAge. Random
 * ticks and neighbour changes break it as soon as that support is gone. Otherwise each random tick
 * has a 1 in 5 chance to raise the age, up to 2. The age also sets the size of its bounds and the
 * number of seeds it drops.
 */
package unnamed;

import java.util.Random;

public class BlockStem
        extends BlockDirectional {
    public BlockStem(final int n) {
        super(n, 168, Material.plants);
        this.setStatsEnabled(true);
    }

    @Override
    public void randomDisplayTick(final World world, final int n, final int n2, final int n3, final Random random) {
        if (!this.canBlockStay(world, n, n2, n3)) {
            this.dropBlockAsItem(world, n, n2, n3, world.getBlockMetadata(n, n2, n3), 0);
            world.setBlockAndNotify(n, n2, n3, 0);
        } else if (world.random.nextInt(5) == 0) {
            final int lightValue = world.getBlockMetadata(n, n2, n3);
            final int age = getAge(lightValue);
            if (age < 2) {
                // For example, age 1 becomes (2 << 2) | direction, which is 8 | direction, and the
                // direction is kept.
                world.setBlockMetadataWithNotify(n, n2, n3, (age + 1 << 2) | getDirection(lightValue));
            }
        }
    }

    @Override
    public boolean canBlockStay(final World world, final int n, final int n2, final int n3) {
        final int direction = getDirection(world.getBlockMetadata(n, n2, n3));
        // Looks one step away in the direction stored in the metadata.
        final int n4 = n + Facing.OFFSET_X[direction];
        final int n5 = n3 + Facing.OFFSET_Z[direction];
        return world.getBlockId(n4, n2, n5) == Block.wood.blockID && LeavesBlock2.getVariant(world.getBlockMetadata(n4, n2, n5)) == 3;
    }

    @Override
    public int getRenderType() {
        return 28;
    }

    @Override
    public boolean canSilkHarvest() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(final World world, final int n, final int n2, final int n3) {
        // Sets the bounds for this position's age and direction before super builds the box from
        // them. getSelectedBoundingBox does the same.
        this.setBlockBoundsBasedOnState((BlockAccess) world, n, n2, n3);
        return super.getCollisionBoundingBox(world, n, n2, n3);
    }

    @Override
    public AxisAlignedBB getSelectedBoundingBox(final World world, final int n, final int n2, final int n3) {
        this.setBlockBoundsBasedOnState((BlockAccess) world, n, n2, n3);
        return super.getSelectedBoundingBox(world, n, n2, n3);
    }

    @Override
    public void setBlockBoundsBasedOnState(final BlockAccess blockAccess, final int n, final int n2, final int n3) {
        final int blockMetadata = blockAccess.getBlockMetadata(n, n2, n3);
        final int direction = getDirection(blockMetadata);
        final int age = getAge(blockMetadata);
        // The width is 4 + 2 × age pixels and the height is 5 + 2 × age, with the top fixed at
        // 12/16. For example, age 0 in direction 0 spans x 6/16 to 10/16, y 7/16 to 12/16 and z
        // 11/16 to 15/16. At age 2 the bottom drops to 3/16.
        final int n4 = 4 + age * 2;
        final int n5 = 5 + age * 2;
        final float n6 = n4 / 2.0f;
        switch (direction) {
            case 0: {
                this.setBlockBounds((8.0f - n6) / 16.0f, (12.0f - n5) / 16.0f, (15.0f - n4) / 16.0f, (8.0f + n6) / 16.0f, 0.75f, 0.9375f);
                break;
            }
            case 1: {
                this.setBlockBounds(0.0625f, (12.0f - n5) / 16.0f, (8.0f - n6) / 16.0f, (1.0f + n4) / 16.0f, 0.75f, (8.0f + n6) / 16.0f);
                break;
            }
            case 2: {
                this.setBlockBounds((8.0f - n6) / 16.0f, (12.0f - n5) / 16.0f, 0.0625f, (8.0f + n6) / 16.0f, 0.75f, (1.0f + n4) / 16.0f);
                break;
            }
            case 3: {
                this.setBlockBounds((15.0f - n4) / 16.0f, (12.0f - n5) / 16.0f, (8.0f - n6) / 16.0f, 0.9375f, 0.75f, (8.0f + n6) / 16.0f);
                break;
            }
        }
    }

    @Override
    public void onBlockPlacedBy(final World world, final int n, final int n2, final int n3, final EntityLivingBase entityLivingBase) {
        // The metadata comes only from the placer's yaw quarter, so the age is 0. Adding 0 and
        // taking % 4 leave the masked value unchanged.
        world.setBlockMetadataWithNotify(n, n2, n3, (0 + (MathHelper.floor(entityLivingBase.rotationYaw * 4.0f / 360.0f + 0.5) & 0x3)) % 4);
    }

    @Override
    public void onBlockPlaced(final World world, final int n, final int n2, final int n3, int n4, final float n5, final float n6, final float n7) {
        // Top and bottom faces, 0 and 1, are treated as side 2. The metadata becomes the opposite
        // of that side's horizontal index, again with age 0.
        if (n4 == 1 || n4 == 0) {
            n4 = 2;
        }
        world.setBlockMetadataWithNotify(n, n2, n3, Facing.OPPOSITE[Facing.SIDE_TO_HORIZONTAL[n4]]);
    }

    @Override
    public void onNeighborBlockChange(final World world, final int n, final int n2, final int n3, final int n4) {
        if (!this.canBlockStay(world, n, n2, n3)) {
            this.dropBlockAsItem(world, n, n2, n3, world.getBlockMetadata(n, n2, n3), 0);
            world.setBlockAndNotify(n, n2, n3, 0);
        }
    }

    public static int getAge(final int n) {
        return (n & 0xC) >> 2;
    }

    @Override
    public void dropBlockAsItemWithChance(final World world, final int n, final int n2, final int n3, final int n4, final float n5, final int n6) {
        int age = getAge(n4);
        // Age 2 drops three seed stacks of damage 3, and any lower age drops one. The drop chance
        // and the last argument are not used.
        final int n7 = (age >= 2) ? 3 : 1;
        for (int i = 0; i < n7; ++i) {
            this.dropBlockAsItem(world, n, n2, n3, new ItemStack2(Items.seeds, 1, 3));
        }
    }

    @Override
    public int getDamageValue(final World world, final int n, final int n2, final int n3) {
        return Items.seeds.id;
    }

    @Override
    public int getBlockIdFromWorld(final World world, final int n, final int n2, final int n3) {
        // Always returns 3, whatever the position.
        return 3;
    }
}
