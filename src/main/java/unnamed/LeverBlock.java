package unnamed;

import java.util.Random;

/**
 * Bit 8 of the stored value is the on state. The low three bits are the facing, 1 to 4, naming
 * where the supporting cube is: 1 = x-1, 2 = x+1, 3 = z-1, 4 = z+1.
 */
public class LeverBlock extends Block {

	protected LeverBlock(int blockID, int metadataDropped) {
		super(blockID, metadataDropped, Material.circuits);
        this.setStatsEnabled(true);
        this.setCreativeTab(CreativeTabs.REDSTONE);
	}

    /** Returns a bounding box from the pool of bounding boxes (this means this box can change after the pool has been
     * cleared to be reused)
     */
    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {

        // No collision box, so entities pass through.
        return null;
    }

    /** How many world ticks before ticking */
    @Override
    public int tickRate() {

        // Passed as the delay to addBlockEvent when the lever switches on.
        return 20;
    }

    /** Is this block (a) opaque and (b) a full 1m cube?  This determines whether or not to render the shared face of two
     * adjacent blocks and also whether the player can attach torches, redstone wire, etc to this block.
     */
    @Override
    public boolean isOpaqueCube() {

        return false;
    }

    @Override
    public boolean canSilkHarvest() {

        return false;
    }
	
    /** True while the lever is switched on. */
    @Override
    public boolean canBlockBePlaced(BlockAccess blockAccess, int x, int y, int z, int metadata) {

    	return (blockAccess.getBlockMetadata(x, y, z) & 8) > 0;
    }

    @Override
    public boolean canBeReplacedBy(World world, int x, int y, int z, int l)
    {
        // Side 2 needs a normal cube at z+1, 3 at z-1, 4 at x+1, 5 at x-1; sides 0 and 1 always
        // fail.
        return l == 2 && world.isBlockNormalCube(x, y, z + 1) ? true : (l == 3 && world.isBlockNormalCube(x, y, z - 1) ? true : (l == 4 && world.isBlockNormalCube(x + 1, y, z) ? true : l == 5 && world.isBlockNormalCube(x - 1, y, z)));
    }

    /** Needs a normal cube on one of the four sides. */
    @Override
    public boolean canCollideCheck(World world, int x, int y, int z) {

        return world.isBlockNormalCube(x - 1, y, z) ? true : (world.isBlockNormalCube(x + 1, y, z) ? true : (world.isBlockNormalCube(x, y, z - 1) ? true : world.isBlockNormalCube(x, y, z + 1)));
    }

    /** Called when the block is placed. Args: world, x, y, z, side, hitX, hitY, hitZ */
    @Override
    public void onBlockPlaced(World world, int x, int y, int z, int metadata, float hitX, float hitY, float hitZ) {

        int oldMetadata = world.getBlockMetadata(x, y, z);
        // Keeps any existing on bit, so placement only rewrites the facing.
        int activeBit = oldMetadata & 8;
        int facing;

        // Side 2 becomes facing 4, 3 stays 3, 4 becomes 2, 5 becomes 1, each matching the cube
        // that was checked.
        if(metadata == 2 && world.isBlockNormalCube(x, y, z + 1)) {

            facing = 4;
        }
        else if(metadata == 3 && world.isBlockNormalCube(x, y, z - 1)) {

            facing = 3;
        }
        else if(metadata == 4 && world.isBlockNormalCube(x + 1, y, z)) {

            facing = 2;
        }
        else if(metadata == 5 && world.isBlockNormalCube(x - 1, y, z)) {

            facing = 1;
        }
        else {

        	// Used when the clicked side has no normal cube behind it.
        	facing = findFacing(world, x, y, z);
        }

        world.setBlockMetadata(x, y, z, facing + activeBit);
    }

    /** The math - or lack thereof - that rotates the lever when placed. */
    private int findFacing(World world, int x, int y, int z) {

        // Checks x-1, x+1, z-1, z+1 in that order; with no cube at all it still returns 1.
        return world.isBlockNormalCube(x - 1, y, z) ? 1 : (world.isBlockNormalCube(x + 1, y, z) ? 2 : (world.isBlockNormalCube(x, y, z - 1) ? 3 : (world.isBlockNormalCube(x, y, z + 1) ? 4 : 1)));
    }

    /** Drops the lever once the block it faces is no longer a normal cube */
    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborID) {

        // checkSupport may already have removed the lever; the per-facing checks run only when it
        // is still there.
        if(this.checkSupport(world, x, y, z)) {

            int facing = world.getBlockMetadata(x, y, z) & 7;
            boolean shouldDrop = false;

            // Each check drops the lever only if the cube its own facing names is gone; a missing
            // cube on another side is ignored.
            if(!world.isBlockNormalCube(x - 1, y, z) && facing == 1) {
                shouldDrop = true;
            }

            if(!world.isBlockNormalCube(x + 1, y, z) && facing == 2) {
                shouldDrop = true;
            }

            if(!world.isBlockNormalCube(x, y, z - 1) && facing == 3) {
                shouldDrop = true;
            }

            if(!world.isBlockNormalCube(x, y, z + 1) && facing == 4) {
                shouldDrop = true;
            }

            if(shouldDrop) {
            	this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            	world.setBlockAndNotify(x, y, z, 0);
            }
        }
    }
    
    /** Drops the lever when no side can hold it */
    private boolean checkSupport(World world, int x, int y, int z) {

        // Drops with the current value, then clears the position.
        if (!this.canCollideCheck(world, x, y, z)) {

        	this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
        	world.setBlockAndNotify(x, y, z, 0);

            return false;
        }
        else {

            return true;
        }
    }

    /** Sets the block's bounds from its facing and state. Args: blockAccess, x, y, z */
    @Override
    public void setBlockBoundsBasedOnState(BlockAccess blockAccess, int x, int y, int z) {

        int metadata = blockAccess.getBlockMetadata(x, y, z);
        int facing = metadata & 7;
        boolean isActive = (metadata & 8) > 0;
        float minY = 0.375F;
        float maxY = 0.625F;
        float halfWidth = 0.1875F;
        float depth = 0.125F;

        if (isActive) {
            // An on lever is drawn half as deep: 1/16 instead of 2/16.
            depth = 0.0625F;
        }

        // A facing outside 1 to 4 leaves the bounds from the previous call.
        if(facing == 1) {

            this.setBlockBounds(0.0F, minY, 0.5F - halfWidth, depth, maxY, 0.5F + halfWidth);
        }
        else if (facing == 2) {

            this.setBlockBounds(1.0F - depth, minY, 0.5F - halfWidth, 1.0F, maxY, 0.5F + halfWidth);
        }
        else if (facing == 3) {

            this.setBlockBounds(0.5F - halfWidth, minY, 0.0F, 0.5F + halfWidth, maxY, depth);
        }
        else if (facing == 4) {

            this.setBlockBounds(0.5F - halfWidth, minY, 1.0F - depth, 0.5F + halfWidth, maxY, 1.0F);
        }
    }

    /** Called when the block is clicked by a player. Args: x, y, z, entityPlayer */
    @Override
    public void onBlockClicked(World world, int x, int y, int z, EntityPlayer player) {

        // A left click takes the same path as a right click, with side 0 and zero hit offsets.
        this.onBlockActivated(world, x, y, z, player, 0, 0.0F, 0.0F, 0.0F);
    }

    /** Called when the block is right clicked by a player. */
    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int metadata, float hitX, float hitY, float hitZ) {

        int newMetadata = world.getBlockMetadata(x, y, z);
        int facing = newMetadata & 7;
        // This is 8 when the lever is off and 0 when it is on. Activation therefore only switches
        // it on, and an on lever returns true unchanged.
        int activeBit = 8 - (newMetadata & 8);

        if (activeBit == 0) {

        	return true;
        }
        else {

            world.setBlockMetadata(x, y, z, facing + activeBit);
            world.markBlockRangeForUpdate(x, y, z, x, y, z);
            world.playSound((double) x + 0.5D, (double) y + 0.5D, (double) z + 0.5D, "random.click", 0.3F, 0.6F);
            // Notifies around the lever first, then around the supporting cube. Facings other than
            // 1 to 4 notify around the block below.
            world.notifyNeighborsOfBlockChange(x, y, z, this.blockID);

            if (facing == 1) {

                world.notifyNeighborsOfBlockChange(x - 1, y, z, this.blockID);
            }
            else if (facing == 2) {

                world.notifyNeighborsOfBlockChange(x + 1, y, z, this.blockID);
            }
            else if (facing == 3) {

                world.notifyNeighborsOfBlockChange(x, y, z - 1, this.blockID);
            }
            else if (facing == 4) {

                world.notifyNeighborsOfBlockChange(x, y, z + 1, this.blockID);
            }
            else {

                world.notifyNeighborsOfBlockChange(x, y - 1, z, this.blockID);
            }

            // Queues an event with tickRate() = 20; the switch-off is done in randomDisplayTick.
            world.scheduleBlockUpdate(x, y, z, this.blockID, this.tickRate());
            return true;
        }
    }

    /** Notifies the neighbours when an active lever is removed. */
    @Override
    public void breakBlock(World world, int x, int y, int z, int blockID, int l) {

        // Only an on lever notifies, because an off one powers nothing (see isPoweringTo).
        if((l & 8) > 0) {

            world.notifyNeighborsOfBlockChange(x, y, z, this.blockID);
            int metadata = l & 7;

            if(metadata == 1) {

                world.notifyNeighborsOfBlockChange(x - 1, y, z, this.blockID);
            }
            else if(metadata == 2) {

                world.notifyNeighborsOfBlockChange(x + 1, y, z, this.blockID);
            }
            else if(metadata == 3) {

                world.notifyNeighborsOfBlockChange(x, y, z - 1, this.blockID);
            }
            else if(metadata == 4) {

                world.notifyNeighborsOfBlockChange(x, y, z + 1, this.blockID);
            }
            else {

                world.notifyNeighborsOfBlockChange(x, y - 1, z, this.blockID);
            }
        }

        // Runs after the notifications, which rely only on the l argument.
        super.breakBlock(world, x, y, z, blockID, l);
    }

    /** True when the active lever powers the given side. */
    @Override
    public boolean isPoweringTo(World world, int x, int y, int z, int side) {

        int metadata = world.getBlockMetadata(x, y, z);

    	if((metadata & 8) == 0) {

            return false;
        }
        else {

            int facing = metadata & 7;
            // Facing 5 powers side 1, 4 powers 2, 3 powers 3, 2 powers 4 and 1 powers 5.
            // onBlockPlaced writes only facings 1 to 4.
            return facing == 5 && side == 1 ? true : (facing == 4 && side == 2 ? true : (facing == 3 && side == 3 ? true : (facing == 2 && side == 4 ? true : facing == 1 && side == 5)));
        }
    }

    @Override
    public boolean hasTileEntity()
    {
        return true;
    }

    /** Ticks the block if it's been scheduled */
    @Override
    public void randomDisplayTick(World world, int x, int y, int z, Random random) {

        // Runs only where world.isRemote is false.
        if(!world.isRemote()) {

            int metadata = world.getBlockMetadata(x, y, z);

            if((metadata & 8) != 0) {

            	// Clears the on bit and keeps the facing. It then notifies the same positions as
            	// activation and clicks at pitch 0.5 instead of 0.6.
            	world.setBlockMetadata(x, y, z, metadata & 7);

                world.notifyNeighborsOfBlockChange(x, y, z, this.blockID);

                int facing = metadata & 7;

                if (facing == 1) {

                	world.notifyNeighborsOfBlockChange(x - 1, y, z, this.blockID);
                }
                else if (facing == 2) {

                	world.notifyNeighborsOfBlockChange(x + 1, y, z, this.blockID);
                }
                else if (facing == 3) {

                	world.notifyNeighborsOfBlockChange(x, y, z - 1, this.blockID);
                }
                else if (facing == 4) {

                	world.notifyNeighborsOfBlockChange(x, y, z + 1, this.blockID);
                }
                else {

                	world.notifyNeighborsOfBlockChange(x, y - 1, z, this.blockID);
                }

                world.playSound((double) x + 0.5D, (double) y + 0.5D, (double) z + 0.5D, "random.click", 0.3F, 0.5F);
                world.markBlockRangeForUpdate(x, y, z, x, y, z);
            }
        }
    }

    /** Sets the block's bounds for rendering it as an item */
    @Override
    public void setBlockBoundsForItemRender() {

        float halfWidth = 0.1875F;
        float halfHeight = 0.125F;
        float halfDepth = 0.125F;

        // Item shape: 6/16 wide, 4/16 high and 4/16 deep, centred in the cube.
        this.setBlockBounds(0.5F - halfWidth, 0.5F - halfHeight, 0.5F - halfDepth, 0.5F + halfWidth, 0.5F + halfHeight, 0.5F + halfDepth);
    }
}
