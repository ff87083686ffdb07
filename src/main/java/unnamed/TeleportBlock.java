/*
 * A wooden block that jumps to a random empty cell nearby when clicked or used, leaving a particle
 * trail. On display ticks it either falls as an entity or drops straight down, if the cell below
 * can be replaced. Being added or having a neighbour change schedules a block update after
 * tickRate, 3 ticks. The falling logic uses ReedBlock's shared isReplaceable test and
 * skipSpawnCheck flag.
 */
package unnamed;

import java.util.Random;

public class TeleportBlock extends Block {
    public TeleportBlock(int id, int texture) {
        super(id, texture, Material.wood);
    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z) {
        world.scheduleBlockUpdate(x, y, z, blockID, tickRate());
    }

    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, int neighbor) {
        world.scheduleBlockUpdate(x, y, z, blockID, tickRate());
    }

    @Override
    public void randomDisplayTick(World world, int x, int y, int z, Random random) {
        trySpawnEntity(world, x, y, z);
    }

    private void trySpawnEntity(World world, int x, int y, int z) {
        // Nothing happens unless the cell below can be replaced, so a supported block stays put.
        if (!ReedBlock.isReplaceable(world, x, y - 1, z)) {
            return;
        }
        if (y < 0) {
            return;
        }
        int radius = 32;
        // It becomes a falling entity centred on the cell only when the flag is unset and a
        // 32-block radius around it is loaded; otherwise it moves down at once.
        if (!ReedBlock.skipSpawnCheck && world.isAreaLoaded(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius)) {
            world.spawnEntity(new EntityFallingBlock(world, x + 0.5F, y + 0.5F, z + 0.5F, blockID));
        } else {
            world.setBlockAndNotify(x, y, z, 0);
            // move down to the lowest free position
            for (; ReedBlock.isReplaceable(world, x, y - 1, z) && y > 0; y--) {
            }
            if (y > 0) {
                world.setBlockAndNotify(x, y, z, blockID);
            }
        }
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float f1, float f2, float f3) {
        randomTeleport(world, x, y, z);
        return true;
    }

    @Override
    public void onBlockClicked(World world, int x, int y, int z, EntityPlayer player) {
        randomTeleport(world, x, y, z);
    }

    private void randomTeleport(World world, int x, int y, int z) {
        // Stops the move when the block is no longer in this cell.
        if (world.getBlockId(x, y, z) != blockID) {
            return;
        }
        if (world.processingLightUpdates) {
            return;
        }
        int attempts = 1000;
        for (int attempt = 0; attempt < attempts; attempt++) {
            // Offsets are differences of two draws, so X and Z range -15..15 and Y -7..7, weighted
            // toward small moves. Only air cells (id 0) are accepted, and after 1000 misses
            // nothing changes.
            int targetX = x + world.random.nextInt(16) - world.random.nextInt(16);
            int targetY = y + world.random.nextInt(8) - world.random.nextInt(8);
            int targetZ = z + world.random.nextInt(16) - world.random.nextInt(16);
            if (world.getBlockId(targetX, targetY, targetZ) == 0) {
                // Metadata is read from the origin before it is cleared, so the moved block keeps
                // it.
                world.setBlock(targetX, targetY, targetZ, blockID, world.getBlockMetadata(x, y, z));
                world.setBlockAndNotify(x, y, z, 0);
                int numParticles = 128;
                // particle trail between the old and the new position
                for (int particle = 0; particle < numParticles; particle++) {
                    double progress = world.random.nextDouble();
                    float velX = (world.random.nextFloat() - 0.5F) * 0.2F;
                    float velY = (world.random.nextFloat() - 0.5F) * 0.2F;
                    float velZ = (world.random.nextFloat() - 0.5F) * 0.2F;
                    // A progress of 0 lies at the target and 1 at the origin. X and Z get ±0.5
                    // jitter plus 0.5 to centre on the cell, Y jitter spans -0.5..0.5, and
                    // velocities stay within ±0.1.
                    double posX = targetX + (x - targetX) * progress + (world.random.nextDouble() - 0.5D) * 1.0D + 0.5D;
                    double posY = targetY + (y - targetY) * progress + world.random.nextDouble() * 1.0D - 0.5D;
                    double posZ = targetZ + (z - targetZ) * progress + (world.random.nextDouble() - 0.5D) * 1.0D + 0.5D;
                    world.spawnParticle("portal", posX, posY, posZ, velX, velY, velZ);
                }
                return;
            }
        }
    }

    @Override
    public int tickRate() {
        return 3;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public boolean canSilkHarvest() {
        return false;
    }

    @Override
    public int getRenderType() {
        return 27;
    }

    @Override
    public int getDamageValue(World world, int x, int y, int z) {
        // Always reports damage value 0, whatever the metadata.
        return 0;
    }
}
