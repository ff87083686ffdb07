/*
 * A one-way delay block with an on variant and an off variant. Metadata bits 0–1 hold the facing
 * and bits 2–3 an index into DELAYS. When a neighbour change finds the input disagreeing with the
 * current variant, it schedules a tick of DELAYS[index] * 2. The tick swaps the block between
 * Block.repeaterIdle and Block.repeaterActive, keeping the metadata. Only the on variant gives
 * power, and only to the side that matches its facing. Right-clicking cycles the delay, and
 * placement faces the block away from the placer's yaw quadrant.
 */
package unnamed;

import java.util.Random;

public class BlockRedstoneWire extends BlockDirectional
{
    /**
     * Indexed by the delay bits, these set how far along the facing axis the idle particle
     * appears.
     */
    public static final double REDDUST_OFFSETS[] = {
        -0.0625D, 0.0625D, 0.1875D, 0.3125D
    };
    /**
     * Each entry is doubled before scheduling, so index 2 gives a delay of 6.
     */
    private static final int DELAYS[] = {
        1, 2, 3, 4
    };
    /**
     * Fixed for each instance; the on and off forms are two separate blocks that are swapped by
     * id.
     */
    private final boolean isOn;

    protected BlockRedstoneWire(int i, boolean flag)
    {
        super(i, 6, Material.circuits);
        isOn = flag;
        setBlockBounds(0F, 0F, 0F, 1F, 0.125F, 1F);
    }

    @Override
    public boolean canSilkHarvest()
    {
        return false;
    }

    @Override
    public boolean canCollideCheck(World x, int i, int j, int k)
    {
        // The block needs a supporting block below it both to be collided with and to stay.
        if (!x.hasSupport(i, j - 1, k))
        {
            return false;
        }

        return super.canCollideCheck(x, i, j, k);
    }

    @Override
    public boolean canBlockStay(World x, int i, int j, int k)
    {
        if (!x.hasSupport(i, j - 1, k))
        {
            return false;
        }

        return super.canBlockStay(x, i, j, k);
    }

    @Override
    public void updateTick(World x, int i, int j, int k, Random random1)
    {
        int l = x.getBlockMetadata(i, j, k);
        // flag is true when the input side behind the block is powered, as worked out by
        // canConnectTo.
        boolean flag = canConnectTo(x, i, j, k, l);

        // The on variant turns off only when its input is gone. The off variant always switches
        // on. If its input is already gone by then, another tick is scheduled on the active block
        // so it turns back off, which keeps the output pulse at least one delay long.
        if (isOn && !flag)
        {
            x.setBlock(i, j, k, Block.repeaterIdle.blockID, l);
        }
        else if (!isOn)
        {
            x.setBlock(i, j, k, Block.repeaterActive.blockID, l);

            if (!flag)
            {
                x.scheduleBlockUpdate(i, j, k, Block.repeaterActive.blockID, DELAYS[(l & 0xc) >> 2] * 2);
            }
        }
    }

    @Override
    public int damageDropped(int i, int x)
    {
        // Side 0 gives 99 (on) or 115 (off), side 1 gives 147 (on) or 131 (off), and every other
        // side gives 5.
        return i != 0 ? i != 1 ? 5 : isOn ? 147 : 131 : isOn ? 99 : 115;
    }

    @Override
    public boolean shouldSideBeRendered(BlockAccess x, int i, int j, int k, int l)
    {
        // Returns true for every side except 0 and 1.
        return l != 0 && l != 1;
    }

    @Override
    public int getRenderType()
    {
        return 15;
    }

    @Override
    public int getItemDropped(int i)
    {
        return damageDropped(i, 0);
    }

    @Override
    public boolean isPoweringTo(World x, int i, int j, int k, int l)
    {
        return isPowered(x, i, j, k, l);
    }

    @Override
    public boolean isPowered(BlockAccess x, int i, int j, int k, int l)
    {
        if (!isOn)
        {
            return false;
        }

        // Facing 0 powers side 3, 1 powers side 4, 2 powers side 2 and 3 powers side 5; every
        // other side is unpowered.
        int i1 = getDirection(x.getBlockMetadata(i, j, k));

        if (i1 == 0 && l == 3)
        {
            return true;
        }

        if (i1 == 1 && l == 4)
        {
            return true;
        }

        if (i1 == 2 && l == 2)
        {
            return true;
        }
        else
        {
            return i1 == 3 && l == 5;
        }
    }

    @Override
    public void onNeighborBlockChange(World x, int i, int j, int k, int neighborBlockId)
    {
        // Without support, the block drops its item, is replaced by id 0, and tells the blocks
        // around all six neighbours about the change.
        if (!canBlockStay(x, i, j, k))
        {
            dropBlockAsItem(x, i, j, k, x.getBlockMetadata(i, j, k), 0);
            x.setBlockAndNotify(i, j, k, 0);
            x.notifyNeighborsOfBlockChange(i + 1, j, k, blockID);
            x.notifyNeighborsOfBlockChange(i - 1, j, k, blockID);
            x.notifyNeighborsOfBlockChange(i, j, k + 1, blockID);
            x.notifyNeighborsOfBlockChange(i, j, k - 1, blockID);
            x.notifyNeighborsOfBlockChange(i, j - 1, k, blockID);
            x.notifyNeighborsOfBlockChange(i, j + 1, k, blockID);
        }
        else
        {
            int l = x.getBlockMetadata(i, j, k);
            boolean flag = canConnectTo(x, i, j, k, l);
            int i1 = (l & 0xc) >> 2;

            // A tick is scheduled only when the variant and the input disagree, so a steady state
            // schedules nothing.
            if (isOn && !flag || !isOn && flag)
            {
                x.scheduleBlockUpdate(i, j, k, blockID, DELAYS[i1] * 2);
            }
        }
    }

    private boolean canConnectTo(World x, int i, int j, int k, int l)
    {
        // The input is read from behind: facing 0 reads k+1, 1 reads i-1, 2 reads k-1 and 3 reads
        // i+1. It counts as on when that block is indirectly powered toward this side, or is
        // redstone dust with metadata above 0.
        switch (getDirection(l))
        {
            case 0:
                return x.isBlockIndirectlyPowered(i, j, k + 1, 3) || x.getBlockId(i, j, k + 1) == Block.redstoneDust.blockID && x.getBlockMetadata(i, j, k + 1) > 0;

            case 1:
                return x.isBlockIndirectlyPowered(i - 1, j, k, 4) || x.getBlockId(i - 1, j, k) == Block.redstoneDust.blockID && x.getBlockMetadata(i - 1, j, k) > 0;

            case 2:
                return x.isBlockIndirectlyPowered(i, j, k - 1, 2) || x.getBlockId(i, j, k - 1) == Block.redstoneDust.blockID && x.getBlockMetadata(i, j, k - 1) > 0;

            case 3:
                return x.isBlockIndirectlyPowered(i + 1, j, k, 5) || x.getBlockId(i + 1, j, k) == Block.redstoneDust.blockID && x.getBlockMetadata(i + 1, j, k) > 0;

            default:
                return false;
        }
    }

    @Override
    public boolean onBlockActivated(World x, int i, int j, int k, EntityPlayer entityplayer, int l, float f,
                                    float f1, float f2)
    {
        // Adds one to the delay bits and wraps, keeping the facing bits. Metadata 14 (facing 2,
        // delay 3) gives 3 + 1 = 4, then 16 & 12 = 0, then OR 2 = 2, so the delay wraps back to 0.
        int i1 = x.getBlockMetadata(i, j, k);
        int j1 = (i1 & 0xc) >> 2;
        j1++;
        j1 <<= 2;
        j1 &= 0xc;
        j1 |= i1 & 3;
        x.setBlockMetadataWithNotify(i, j, k, j1);
        return true;
    }

    @Override
    public boolean canProvidePower()
    {
        return true;
    }

    @Override
    public void onBlockPlacedBy(World x, int i, int j, int k, EntityLivingBase entityliving)
    {
        // Adding 2 mod 4 turns the quadrant around, so yaw 0 (quadrant 0) stores facing 2.
        int l = MathHelper.floor((entityliving.rotationYaw * 4F) / 360F + 0.5D) & 3;
        l += 2;
        l %= 4;
        x.setBlockMetadataWithNotify(i, j, k, l);

        // If input is already present at placement, a 1-tick update turns the block on.
        if (canConnectTo(x, i, j, k, l))
        {
            x.scheduleBlockUpdate(i, j, k, blockID, 1);
        }
    }

    @Override
    public void onBlockAdded(World x, int i, int j, int k)
    {
        x.notifyNeighborsOfBlockChange(i + 1, j, k, blockID);
        x.notifyNeighborsOfBlockChange(i - 1, j, k, blockID);
        x.notifyNeighborsOfBlockChange(i, j, k + 1, blockID);
        x.notifyNeighborsOfBlockChange(i, j, k - 1, blockID);
        x.notifyNeighborsOfBlockChange(i, j - 1, k, blockID);
        x.notifyNeighborsOfBlockChange(i, j + 1, k, blockID);
    }

    @Override
    public void onBlockDestroyedWithMetadata(World x, int i, int j, int k, int l)
    {
        // Only the on variant tells its neighbours, since only it was giving power.
        if (isOn)
        {
            x.notifyNeighborsOfBlockChange(i + 1, j, k, blockID);
            x.notifyNeighborsOfBlockChange(i - 1, j, k, blockID);
            x.notifyNeighborsOfBlockChange(i, j, k + 1, blockID);
            x.notifyNeighborsOfBlockChange(i, j, k - 1, blockID);
            x.notifyNeighborsOfBlockChange(i, j - 1, k, blockID);
            x.notifyNeighborsOfBlockChange(i, j + 1, k, blockID);
        }

        super.onBlockDestroyedWithMetadata(x, i, j, k, l);
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public int idDropped(int i, Random random1, int x)
    {
        return Items.redstone.id;
    }

    @Override
    public void randomDisplayTick(World x, int i, int j, int k, Random random1)
    {
        if (!isOn)
        {
            return;
        }

        int l = x.getBlockMetadata(i, j, k);
        int i1 = getDirection(l);
        // The particle is placed around the centre, 0.4 up, with ±0.1 jitter on each axis.
        double d = (i + 0.5F) + (random1.nextFloat() - 0.5F) * 0.2D;
        double d1 = (j + 0.4F) + (random1.nextFloat() - 0.5F) * 0.2D;
        double d2 = (k + 0.5F) + (random1.nextFloat() - 0.5F) * 0.2D;
        double d3 = 0.0D;
        double d4 = 0.0D;

        // Half the time the particle is pushed 0.3125 toward one end of the facing axis; otherwise
        // it uses the delay-based offset.
        if (random1.nextInt(2) == 0)
        {
            switch (i1)
            {
                case 0:
                    d4 = -0.3125D;
                    break;

                case 1:
                    d3 = 0.3125D;
                    break;

                case 2:
                    d4 = 0.3125D;
                    break;

                case 3:
                    d3 = -0.3125D;
                    break;
            }
        }
        else
        {
            int j1 = (l & 0xc) >> 2;

            switch (i1)
            {
                case 0:
                    d4 = REDDUST_OFFSETS[j1];
                    break;

                case 1:
                    d3 = -REDDUST_OFFSETS[j1];
                    break;

                case 2:
                    d4 = -REDDUST_OFFSETS[j1];
                    break;

                case 3:
                    d3 = REDDUST_OFFSETS[j1];
                    break;
            }
        }

        x.spawnParticle("reddust", d + d3, d1, d2 + d4, 0.0D, 0.0D, 0.0D);
    }

    @Override
    public int getDamageValue(World x, int i, int j, int k)
    {
        return Items.redstone.id;
    }
}
