/*
 * A pressure-style block that turns on while an EntityFromId is inside its inset box. Bit 8 of the
 * metadata marks the pressed state: a collision checks only while the bit is clear, and a tick
 * checks only while it is set. While pressed it reports itself powered but powers only toward side
 * 1, and it re-checks every 20 ticks until the box is empty.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class BlockTripwire extends RedstoneWire2
{

    public BlockTripwire(int i, int x)
    {
        super(i, x, true);
        setStatsEnabled(true);
    }

    @Override
    public int tickRate()
    {
        return 20;
    }

    @Override
    public boolean canProvidePower()
    {
        return true;
    }

    @Override
    public void onEntityCollidedWithBlock(World x, int i, int j, int k, Entity entity)
    {
        if (x.processingLightUpdates)
        {
            return;
        }

        int l = x.getBlockMetadata(i, j, k);

        // Collisions are ignored once pressed; the scheduled ticks handle release.
        if ((l & 8) == 0)
        {
            updatePowerState(x, i, j, k, l);
        }
    }

    @Override
    public void updateTick(World x, int i, int j, int k, Random random1)
    {
        if (x.processingLightUpdates)
        {
            return;
        }

        int l = x.getBlockMetadata(i, j, k);

        if ((l & 8) != 0)
        {
            updatePowerState(x, i, j, k, l);
        }
    }

    @Override
    public boolean isPowered(BlockAccess x, int i, int j, int k, int l)
    {
        return (x.getBlockMetadata(i, j, k) & 8) != 0;
    }

    @Override
    public boolean isPoweringTo(World x, int i, int j, int k, int l)
    {
        int i1 = x.getBlockMetadata(i, j, k);

        if ((i1 & 8) == 0)
        {
            return false;
        }
        else
        {
            return l == 1;
        }
    }

    private void updatePowerState(World x, int i, int j, int k, int l)
    {
        boolean flag = (l & 8) != 0;
        boolean flag1 = false;
        float f = 0.125F;
        // The box is inset 0.125 on the sides and top, so at the origin it spans 0.125 to 0.875 on
        // x and z and 0 to 0.875 on y.
        List list = x.getEntitiesOfClassInAABB(EntityFromId.class, AxisAlignedBB.getPool().next(i + f, j, k + f, (i + 1) - f, (j + 1) - f, (k + 1) - f));

        if (!list.isEmpty())
        {
            flag1 = true;
        }

        if (flag1 && !flag)
        {
            // Sets bit 8 and keeps the low bits, tells the blocks around this block and the one
            // below about the change, and marks this block for update.
            x.setBlockMetadataWithNotify(i, j, k, l | 8);
            x.notifyNeighborsOfBlockChange(i, j, k, blockID);
            x.notifyNeighborsOfBlockChange(i, j - 1, k, blockID);
            x.markBlockRangeForUpdate(i, j, k, i, j, k);
        }

        if (!flag1 && flag)
        {
            // l & 7 clears bit 8 along with any higher bits.
            x.setBlockMetadataWithNotify(i, j, k, l & 7);
            x.notifyNeighborsOfBlockChange(i, j, k, blockID);
            x.notifyNeighborsOfBlockChange(i, j - 1, k, blockID);
            x.markBlockRangeForUpdate(i, j, k, i, j, k);
        }

        // While something is inside, another check is scheduled, so release is noticed about 20
        // ticks after the box empties.
        if (flag1)
        {
            x.scheduleBlockUpdate(i, j, k, blockID, tickRate());
        }
    }
}
