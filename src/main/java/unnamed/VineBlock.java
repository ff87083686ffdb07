/*
 * Implements a switch-like block: the low three bits of metadata give its mount (0 and 7 under a
 * block above, 5 and 6 on a block below, 1 to 4 on a side wall) and bit 8 is its on state.
 * Placement maps the clicked face to a mount, neighbour changes drop it when its mount is lost,
 * and clicking or activating flips bit 8 and notifies its own neighbours and those of the block it
 * is mounted on. isPoweringTo reports power only while bit 8 is set, and the block has no
 * collision box.
 */
package unnamed;

public class VineBlock extends Block {

    protected VineBlock(int blockId, int textureIndex) {
        super(blockId, textureIndex, Material.circuits);
        this.setCreativeTab(CreativeTabs.REDSTONE);
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
        return null;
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
        return 12;
    }

    @Override
    public boolean canBeReplacedBy(World world, int x, int y, int z, int side) {
        // Each clicked face needs its matching neighbour: face 0 a normal cube above, 1 support
        // below, 2 a cube at z+1, 3 at z-1, 4 at x+1, 5 at x-1.
        return side == 0 && world.isNormalCube(x, y + 1, z)?true:(side == 1 && world.hasSupport(x, y - 1, z)?true:(side == 2 && world.isNormalCube(x, y, z + 1)?true:(side == 3 && world.isNormalCube(x, y, z - 1)?true:(side == 4 && world.isNormalCube(x + 1, y, z)?true:side == 5 && world.isNormalCube(x - 1, y, z)))));
    }

    @Override
    public boolean canCollideCheck(World world, int x, int y, int z) {
        // True when any of the six neighbours can hold it, with the block below judged by
        // hasSupport rather than isNormalCube.
        return world.isNormalCube(x - 1, y, z)?true:(world.isNormalCube(x + 1, y, z)?true:(world.isNormalCube(x, y, z - 1)?true:(world.isNormalCube(x, y, z + 1)?true:(world.hasSupport(x, y - 1, z)?true:world.isNormalCube(x, y + 1, z)))));
    }

    @Override
    public void onBlockPlaced(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        int meta = world.getBlockMetadata(x, y, z);
        // The on bit is kept across placement and added back onto the new mount value.
        int poweredBit = meta & 8;
        int orientation = meta & 7;
        int newOrientation = -1;
        if(side == 0 && world.isNormalCube(x, y + 1, z)) {
            // Ceiling and floor mounts each have two values picked at random, 0 or 7 under a block
            // and 5 or 6 on a floor, and every later check treats the two of a pair alike.
            newOrientation = world.random.nextBoolean()?0:7;
        }

        if(side == 1 && world.hasSupport(x, y - 1, z)) {
            newOrientation = 5 + world.random.nextInt(2);
        }

        if(side == 2 && world.isNormalCube(x, y, z + 1)) {
            newOrientation = 4;
        }

        if(side == 3 && world.isNormalCube(x, y, z - 1)) {
            newOrientation = 3;
        }

        if(side == 4 && world.isNormalCube(x + 1, y, z)) {
            newOrientation = 2;
        }

        if(side == 5 && world.isNormalCube(x - 1, y, z)) {
            newOrientation = 1;
        }

        // When no face had support, newOrientation is still -1, so the block drops itself and
        // clears its cell.
        if(newOrientation == -1) {
            this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.setBlockAndNotify(x, y, z, 0);
        } else {
            world.setBlockMetadata(x, y, z, newOrientation + poweredBit);
        }

    }

    /**
     * Maps mount values 1 to 5 back to the face that places them, and 0 to 0; 6, 7 and any other
     * value give -1.
     */
    public static int metaToDirection(int meta) {
        switch(meta) {
            case 0:
                return 0;
            case 1:
                return 5;
            case 2:
                return 4;
            case 3:
                return 3;
            case 4:
                return 2;
            case 5:
                return 1;
            default:
                return -1;
        }
    }

    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, int neighborId) {
        // checkSupport already removes the block when no neighbour at all can hold it; the tests
        // below then require the specific neighbour its mount uses, for example mount 3 needs a
        // normal cube at z-1.
        if(this.checkSupport(world, x, y, z)) {
            int orientation = world.getBlockMetadata(x, y, z) & 7;
            int shouldDrop = 0;
            if(!world.isNormalCube(x - 1, y, z) && orientation == 1) {
                shouldDrop = 1;
            }

            if(!world.isNormalCube(x + 1, y, z) && orientation == 2) {
                shouldDrop = 1;
            }

            if(!world.isNormalCube(x, y, z - 1) && orientation == 3) {
                shouldDrop = 1;
            }

            if(!world.isNormalCube(x, y, z + 1) && orientation == 4) {
                shouldDrop = 1;
            }

            if(!world.hasSupport(x, y - 1, z) && orientation == 5) {
                shouldDrop = 1;
            }

            if(!world.hasSupport(x, y - 1, z) && orientation == 6) {
                shouldDrop = 1;
            }

            if(!world.isNormalCube(x, y + 1, z) && orientation == 0) {
                shouldDrop = 1;
            }

            if(!world.isNormalCube(x, y + 1, z) && orientation == 7) {
                shouldDrop = 1;
            }

            if(shouldDrop != 0) {
                this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
                world.setBlockAndNotify(x, y, z, 0);
            }
        }

    }

    /**
     * Returns false after dropping and clearing the block, so callers must not keep working on the
     * cell.
     */
    private boolean checkSupport(World world, int x, int y, int z) {
        if(!this.canCollideCheck(world, x, y, z)) {
            this.dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
            world.setBlockAndNotify(x, y, z, 0);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess access, int x, int y, int z) {
        int orientation = access.getBlockMetadata(x, y, z) & 7;
        // Wall mounts get a box 0.375 wide and 0.375 deep, 0.2 to 0.8 high, against the wall;
        // mount 1 spans x 0 to 0.375 and z 0.3125 to 0.6875. Floor and ceiling mounts use a 0.5
        // square, 0 to 0.6 high on a floor and 0.4 to 1.0 under a ceiling.
        float halfWidth = 0.1875F;
        if(orientation == 1) {
            this.setBlockBounds(0.0F, 0.2F, 0.5F - halfWidth, halfWidth * 2.0F, 0.8F, 0.5F + halfWidth);
        } else if(orientation == 2) {
            this.setBlockBounds(1.0F - halfWidth * 2.0F, 0.2F, 0.5F - halfWidth, 1.0F, 0.8F, 0.5F + halfWidth);
        } else if(orientation == 3) {
            this.setBlockBounds(0.5F - halfWidth, 0.2F, 0.0F, 0.5F + halfWidth, 0.8F, halfWidth * 2.0F);
        } else if(orientation == 4) {
            this.setBlockBounds(0.5F - halfWidth, 0.2F, 1.0F - halfWidth * 2.0F, 0.5F + halfWidth, 0.8F, 1.0F);
        } else if(orientation == 5 || orientation == 6) {
            halfWidth = 0.25F;
            this.setBlockBounds(0.5F - halfWidth, 0.0F, 0.5F - halfWidth, 0.5F + halfWidth, 0.6F, 0.5F + halfWidth);
        } else if(orientation == 0 || orientation == 7) {
            halfWidth = 0.25F;
            this.setBlockBounds(0.5F - halfWidth, 0.4F, 0.5F - halfWidth, 0.5F + halfWidth, 1.0F, 0.5F + halfWidth);
        }

    }

    @Override
    public void onBlockClicked(World world, int x, int y, int z, EntityPlayer player) {
        // A left click toggles exactly as activation does, passing face 0 and zero hit offsets.
        this.onBlockActivated(world, x, y, z, player, 0, 0.0F, 0.0F, 0.0F);
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // With processingLightUpdates set it reports the interaction as handled but changes
        // nothing.
        if(world.processingLightUpdates) {
            return true;
        } else {
            int meta = world.getBlockMetadata(x, y, z);
            int orientation = meta & 7;
            // 8 - (meta & 8) flips the on bit: meta 3 becomes 11 and 11 becomes 3.
            int newPoweredBit = 8 - (meta & 8);
            world.setBlockMetadata(x, y, z, orientation + newPoweredBit);
            world.markBlockRangeForUpdate(x, y, z, x, y, z);
            // Pitch is 0.6 when turning on and 0.5 when turning off.
            world.playSound((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, "random.click", 0.3F, newPoweredBit > 0?0.6F:0.5F);
            world.notifyNeighborsOfBlockChange(x, y, z, this.blockID);
            // Also notifies around the mounting block so blocks touching it see the power change.
            if(orientation == 1) {
                world.notifyNeighborsOfBlockChange(x - 1, y, z, this.blockID);
            } else if(orientation == 2) {
                world.notifyNeighborsOfBlockChange(x + 1, y, z, this.blockID);
            } else if(orientation == 3) {
                world.notifyNeighborsOfBlockChange(x, y, z - 1, this.blockID);
            } else if(orientation == 4) {
                world.notifyNeighborsOfBlockChange(x, y, z + 1, this.blockID);
            } else if(orientation == 5 || orientation == 6) {
                world.notifyNeighborsOfBlockChange(x, y - 1, z, this.blockID);
            } else if(orientation == 0 || orientation == 7) {
                world.notifyNeighborsOfBlockChange(x, y + 1, z, this.blockID);
            }

            return true;
        }
    }

    @Override
    public void breakBlock(World world, int x, int y, int z, int blockId, int meta) {
        // Only an on switch notifies, using the same cells as activation, so neighbours learn the
        // power is gone before the parent breakBlock runs.
        if((meta & 8) > 0) {
            world.notifyNeighborsOfBlockChange(x, y, z, this.blockID);
            int orientation = meta & 7;
            if(orientation == 1) {
                world.notifyNeighborsOfBlockChange(x - 1, y, z, this.blockID);
            } else if(orientation == 2) {
                world.notifyNeighborsOfBlockChange(x + 1, y, z, this.blockID);
            } else if(orientation == 3) {
                world.notifyNeighborsOfBlockChange(x, y, z - 1, this.blockID);
            } else if(orientation == 4) {
                world.notifyNeighborsOfBlockChange(x, y, z + 1, this.blockID);
            } else if(orientation == 5 || orientation == 6) {
                world.notifyNeighborsOfBlockChange(x, y - 1, z, this.blockID);
            } else if(orientation == 0 || orientation == 7) {
                world.notifyNeighborsOfBlockChange(x, y + 1, z, this.blockID);
            }
        }

        super.breakBlock(world, x, y, z, blockId, meta);
    }

    @Override
    public boolean canBlockBePlaced(BlockAccess access, int x, int y, int z, int side) {
        int meta = access.getBlockMetadata(x, y, z);
        // Returns true only while the on bit is set.
        return(meta & 8) > 0;
    }

    @Override
    public boolean isPoweringTo(World world, int x, int y, int z, int side) {
        int meta = world.getBlockMetadata(x, y, z);
        if((meta & 8) == 0) {
            return false;
        } else {
            int orientation = meta & 7;
            // Powers only the face pointing back toward its mount: 0 and 7 to side 0, 5 and 6 to
            // side 1, 4 to 2, 3 to 3, 2 to 4, 1 to 5; an off switch always gives false.
            return orientation == 0 && side == 0?true:(orientation == 7 && side == 0?true:(orientation == 6 && side == 1?true:(orientation == 5 && side == 1?true:(orientation == 4 && side == 2?true:(orientation == 3 && side == 3?true:(orientation == 2 && side == 4?true:orientation == 1 && side == 5))))));
        }
    }

    @Override
    public boolean hasTileEntity() {
        return true;
    }
}
