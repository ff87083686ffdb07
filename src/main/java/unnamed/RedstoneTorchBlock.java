/*
 * A redstone torch that inverts the power of one input cell, switching between the lit and unlit
 * block ids and burning out when toggled too often. A neighbour change schedules updateTick two
 * ticks later. updateTick prunes history older than 60 ticks, then switches a lit torch off when
 * its input is powered and records that toggle. It relights an unlit torch only when the input is
 * unpowered and fewer than 8 recent toggles remain at that spot. The history map is static and is
 * shared by both torch states.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RedstoneTorchBlock extends TorchBlock {

    /**
     * This flag is fixed at construction. State changes swap block ids between two instances
     * rather than changing the flag.
     */
    private boolean lit = false;
    /**
     * Maps each world to a list of RecordedEvent, appended in time order, which lets updateTick
     * prune from the front.
     */
    private static Map recentToggles = new HashMap();

    @Override
    public int damageDropped(int side, int metadata) {
        // Side 1 defers to redstone dust's lookup, and other sides use the torch default.
        return side == 1 ? Block.redstoneDust.damageDropped(side, metadata) : super.damageDropped(side, metadata);
    }

    // optionally records a toggle, then reports whether this position has toggled at least 8 times
    private boolean checkBurnout( World world, int x, int y, int z, boolean addToList) {
        if (!recentToggles.containsKey(world)) {
            recentToggles.put(world, new ArrayList());
        }

        if( addToList ) {
            ( (List)recentToggles.get(world) ).add(new RecordedEvent(x, y, z, world.getTotalWorldTime()));
        }

        int totalToggleCount = 0;
        RecordedEvent event;

        for( Iterator itr = ( (List)recentToggles.get(world) ).iterator(); itr.hasNext(); ) {
            event = (RecordedEvent) itr.next();
            if( event.posX == x && event.posY == y && event.posZ == z ) {
                // Returns as soon as the eighth matching entry is seen, and entries for other
                // positions are skipped.
                if( ++totalToggleCount >= 8 ) {
                    return true;
                }
            }
        }

        return false;
    }

    protected RedstoneTorchBlock(int id, int texture, boolean state) {
        super(id, texture);
        lit = state;
        setStatsEnabled(true);
        setCreativeTab(null);
    }

    @Override
    public int tickRate() {
        return 2;
    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z) {
        // The parent's placement logic runs only when metadata is still 0.
        if( world.getBlockMetadata(x, y, z) == 0 ) {
            super.onBlockAdded(world, x, y, z);
        }

        if( lit ) {
            // A lit torch notifies the neighbours of all six adjacent cells, so blocks two steps
            // away also re-evaluate power.
            world.notifyNeighborsOfBlockChange(x, y - 1, z, blockID);
            world.notifyNeighborsOfBlockChange(x, y + 1, z, blockID);
            world.notifyNeighborsOfBlockChange(x - 1, y, z, blockID);
            world.notifyNeighborsOfBlockChange(x + 1, y, z, blockID);
            world.notifyNeighborsOfBlockChange(x, y, z - 1, blockID);
            world.notifyNeighborsOfBlockChange(x, y, z + 1, blockID);

        }
    }

    @Override
    public void breakBlock(World world, int x, int y, int z, int id, int bleh) {
        if( lit ) {
            // Breaking a lit torch repeats the same six notifications, so those blocks see the
            // power disappear.
            world.notifyNeighborsOfBlockChange(x, y - 1, z, blockID);
            world.notifyNeighborsOfBlockChange(x, y + 1, z, blockID);
            world.notifyNeighborsOfBlockChange(x - 1, y, z, blockID);
            world.notifyNeighborsOfBlockChange(x + 1, y, z, blockID);
            world.notifyNeighborsOfBlockChange(x, y, z - 1, blockID);
            world.notifyNeighborsOfBlockChange(x, y, z + 1, blockID);

        }
    }

    @Override
    public boolean isPowered(BlockAccess blockAccess, int x, int y, int z, int dir) {
        if( !lit ) {
            return false;
        } else {
            int metadata = blockAccess.getBlockMetadata(x, y, z);
            // Returns false only for the (metadata, dir) pairs 5/1, 3/3, 4/2, 1/5 and 2/4, and
            // true for every other pair.
            return metadata == 5 && dir == 1 ? false : (metadata == 3 && dir == 3 ? false : (metadata == 4 && dir == 2 ? false : ( metadata == 1 && dir == 5 ? false : metadata != 2 || dir != 4)));
        }
    }

    private boolean isInputPowered(World world, int x, int y, int z) {
        int metadata = world.getBlockMetadata(x, y, z);
        // Metadata picks the single cell checked for indirect power: 5 checks below, 3 checks z-1,
        // 4 checks z+1, 1 checks x-1 and 2 checks x+1. Any other metadata counts as unpowered.
        return metadata == 5 && world.isBlockIndirectlyPowered(x, y - 1, z, 0) ? true : (metadata == 3 && world.isBlockIndirectlyPowered(x, y, z - 1, 2) ? true : (metadata == 4 && world.isBlockIndirectlyPowered(x, y, z + 1, 3) ? true : (metadata == 1 && world.isBlockIndirectlyPowered(x - 1, y, z, 4) ? true : metadata == 2 && world.isBlockIndirectlyPowered(x + 1, y, z, 5))));
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        boolean successfulSet = isInputPowered(world, x, y, z);
        List recentEvents = (List)recentToggles.get(world);

        // forget toggles older than 60 ticks
        while( recentEvents != null && !recentEvents.isEmpty() && world.getTotalWorldTime() - ( (RecordedEvent)recentEvents.get(0) ).time > 60L ) {
            recentEvents.remove(0);
        }

        if( lit ) {
            if( successfulSet ) {
                // The swap to unlit happens even when burnout is reached. The burnout result only
                // adds the fizz sound and five smoke particles.
                world.setBlock(x, y, z, Block.redstoneTorchIdle.blockID, world.getBlockMetadata(x, y, z));
                if( checkBurnout(world, x, y, z, true) ) {
                    world.playSoundNoop( ( (float)x + 0.5F), ( (float)y + 0.5F), ( (float)z + 0.5F), "random.fizz", 0.5F, 2.6F + ( world.random.nextFloat() - world.random.nextFloat() ) * 0.8F);

                    for( int i = 0; i < 5; i++ ) {
                        world.spawnParticle("smoke", (double)x + random.nextDouble() * 0.6D + 0.2D, (double)y + random.nextDouble() * 0.6D + 0.2D, (double)z + random.nextDouble() * 0.6D + 0.2D, 0.0D, 0.0D, 0.0D);
                    }
                }
            }
        } else if( !successfulSet && !checkBurnout(world, x, y, z, false) ) {
            // Relighting checks burnout without recording, so a burnt-out torch stays off until
            // pruning leaves fewer than 8 toggles at its spot.
            world.setBlock( x, y, z, Block.redstoneTorchActive.blockID, world.getBlockMetadata(x, y, z) );
        }
    }

    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, int bleh) {
        super.onNeighborBlockChange(world, x, y, z, bleh);
        // Every neighbour change schedules a tick 2 ticks later, and that tick makes the on/off
        // decision.
        world.scheduleBlockUpdate(x, y, z, blockID, tickRate());
    }

    @Override
    public boolean isPoweringTo(World world, int x, int y, int z, int side) {
        // Only side 0 is answered, by delegating to isPowered, and every other side gets false.
        return side == 0 ? isPowered( (BlockAccess)world, x, y, z, side) : false;
    }

    @Override
    public int idDropped(int meta, Random random, int fortune) {
        // Both this drop lookup and getDamageValue return the lit torch id in either state.
        return Block.redstoneTorchActive.blockID;
    }

    @Override
    public boolean canProvidePower() {
        return true;
    }

    @Override
    public void randomDisplayTick(World world, int x, int y, int z, Random random) {
        if( lit ) {
            int direction = world.getBlockMetadata(x, y, z);
            // The base point is the cell centre at height 0.7, jittered by up to ±0.1 on each
            // axis.
            double particleX = x + 0.5F + ( random.nextFloat() - 0.5F ) * 0.2D;
            double particleY = y + 0.7F + ( random.nextFloat() - 0.5F ) * 0.2D;
            double particleZ = z + 0.5F + ( random.nextFloat() - 0.5F ) * 0.2D;
            double xOffset = 0.2199999988079071D;
            double zOffset = 0.27000001072883606D;
            // Metadata 1 to 4 shift the particle 0.27 horizontally and 0.22 up. Any other value
            // leaves it at the jittered base point.
            if( direction == 1 ) {
                world.spawnParticle("reddust", particleX - zOffset, particleY + xOffset, particleZ, 0.0D, 0.0D, 0.0D);
            } else if( direction == 2 ) {
                world.spawnParticle("reddust", particleX + zOffset, particleY + xOffset, particleZ, 0.0D, 0.0D, 0.0D);
            } else if( direction == 3 ) {
                world.spawnParticle("reddust", particleX, particleY + xOffset, particleZ - zOffset, 0.0D, 0.0D, 0.0D);
            } else if( direction == 4 ) {
                world.spawnParticle("reddust", particleX, particleY + xOffset, particleZ + zOffset, 0.0D, 0.0D, 0.0D);
            } else {
                world.spawnParticle("reddust", particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D);
            }

        }
    }

    @Override
    public int getDamageValue(World world, int x, int y, int z) {
        return Block.redstoneTorchActive.blockID;
    }

    // shift recorded toggle times along with the world clock
    @Override
    public void fillWithRain(World world, long l1, long l2) {
        List recentEvents = (List)recentToggles.get(world);
        if( recentEvents != null ) {
            // Adds l1 to every recorded time for this world. The loop body is empty because the
            // update happens in the loop header.
            for( Iterator i$ = recentEvents.iterator(); i$.hasNext(); ((RecordedEvent)i$.next()).time += l1 ) {
                ;
            }

        }
    }

}
