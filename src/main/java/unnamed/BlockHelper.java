/*
 * Implements a piston-style block whose metadata keeps a facing in the low three bits and an
 * extended flag in bit 8, with stickiness fixed at construction. Placement, neighbour changes and
 * block addition all lead into checkForMove, which compares redstone power with the extended flag
 * and queues block event 0 (extend) or 1 (retract) carrying only the facing. onBlockEventReceived
 * carries out the move. Extension has moveBlocks repeat canMoveLine's scan and turn every cell in
 * the line, plus the head, into moving pieces. Retraction turns this block into a moving piece
 * and, when sticky, pulls back the block two cells ahead. The bounds are shared fields on the
 * block, so every method that depends on them sets them first.
 */
package unnamed;

import java.util.List;

public class BlockHelper extends Block
{
    /**
     * Picks the texture index, decides whether the block two cells ahead is pulled back on
     * retraction, and adds bit 8 to the data of the head piece made on extension.
     */
    private boolean sticky;

    public BlockHelper(int blockId, int texture, boolean sticky)
    {
        super(blockId, texture, Material.piston);
        this.sticky = sticky;
        this.setStepSound(Block.stepMetal);
        this.setResistance(0.5F);
        this.setCreativeTab(CreativeTabs.REDSTONE);
    }

    public int getTextureIndex()
    {
        return sticky ? 106 : 107;
    }

    @Override
    public int damageDropped(int meta, int type)
    {
        // Here meta is compared as a side against the facing decoded from type. The facing side
        // gives metadataDropped only when retracted and the shared bounds are a full unit cube,
        // and 110 otherwise. The opposite side gives 109, the other sides give 108, and a facing
        // of 6 or 7 gives metadataDropped.
        int facing = getFacing(type);
        return facing > 5 ? metadataDropped : (meta == facing ? (!isExtended(type) && minX <= 0.0D && minY <= 0.0D && minZ <= 0.0D && maxX >= 1.0D && maxY >= 1.0D && maxZ >= 1.0D ? metadataDropped : 110) : (meta == HorizontalMeta.opposite[facing] ? 109 : 108));
    }

    @Override
    public int getRenderType()
    {
        return 16;
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        return false;
    }

    @Override
    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase entity)
    {
        // The placing entity must be an EntityPlayer; the cast throws ClassCastException for any
        // other living entity.
        world.setBlockMetadata(x, y, z, getFacingForPlacement(world, x, y, z, (EntityPlayer)entity));

        // Placement, neighbour changes and block addition share this guard, so none of them queue
        // a move while processingLightUpdates is set.
        if (!world.processingLightUpdates)
        {
            this.checkForMove(world, x, y, z);
        }
    }

    @Override
    public void onNeighborBlockChange(World world, int x, int y, int z, int id)
    {
        if (!world.processingLightUpdates)
        {
            this.checkForMove(world, x, y, z);
        }
    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z)
    {
        // The power test is also skipped when a tile entity already sits at this position.
        if (!world.processingLightUpdates && world.getTileEntity(x, y, z) == null)
        {
            this.checkForMove(world, x, y, z);
        }
    }

    private void checkForMove(World world, int x, int y, int z)
    {
        int meta = world.getBlockMetadata(x, y, z);
        int facing = getFacing(meta);

        // Facing 7 is inert: no power check and no event.
        if (facing != 7)
        {
            // The facing is passed so the cell in front, where the head goes, is not counted as a
            // power source.
            boolean powered = isPowered(world, x, y, z, facing);

            if (powered && !isExtended(meta))
            {
                // If the line cannot be pushed, a powered, retracted block stays as it is until a
                // later update runs this check again.
                if (canMoveLine(world, x, y, z, facing))
                {
                    // The event carries only the facing; onBlockEventReceived adds bit 8 itself.
                    world.notifyBlockEvent(x, y, z, this.blockID, 0, facing);
                }
            }
            else if (!powered && isExtended(meta))
            {
                // Retract
                world.notifyBlockEvent(x, y, z, this.blockID, 1, facing);
            }
        }
    }

    // Checks every side except the facing one, then the sides of the block above
    private boolean isPowered(World world, int x, int y, int z, int side)
    {
        // The chain returns true at the first powered check. The second group tests the six cells
        // around the block above, including this block's own cell (side 0) and the cell two above
        // (side 1), and none of those are skipped by facing. For example, facing 1 skips the y+1
        // check in the first group, yet y+2 is still checked.
        return (side != 0 && world.isBlockIndirectlyPowered(x, y - 1, z, 0)) ?
                true : ((side != 1 && world.isBlockIndirectlyPowered(x, y + 1, z, 1)) ?
                true : ((side != 2 && world.isBlockIndirectlyPowered(x, y, z - 1, 2)) ?
                true : ((side != 3 && world.isBlockIndirectlyPowered(x, y, z + 1, 3)) ?
                true : ((side != 5 && world.isBlockIndirectlyPowered(x + 1, y, z, 5)) ?
                true : ((side != 4 && world.isBlockIndirectlyPowered(x - 1, y, z, 4)) ?
                true : ((world.isBlockIndirectlyPowered(x, y, z, 0)) ?
                true : ((world.isBlockIndirectlyPowered(x, y + 2, z, 1)) ?
                true : ((world.isBlockIndirectlyPowered(x, y + 1, z - 1, 2)) ?
                true : ((world.isBlockIndirectlyPowered(x, y + 1, z + 1, 3)) ?
                true : ((world.isBlockIndirectlyPowered(x - 1, y + 1, z, 4)) ?
                true : world.isBlockIndirectlyPowered(x + 1, y + 1, z, 5)))))))))));
    }

    @Override
    public void onBlockEventReceived(World world, int x, int y, int z, int eventId, int meta)
    {
        // The metadata is written before anything moves: with bit 8 for event 0, and as the bare
        // facing for event 1, which stays the stored value from here on.
        if (eventId == 0)
        {
            world.setBlockMetadata(x, y, z, meta | 8);
        }
        else
        {
            world.setBlockMetadata(x, y, z, meta);
        }

        if (eventId == 0)
        {
            // moveBlocks repeats the scan at event time. On failure the extended bit is cleared
            // again and no sound plays.
            if (moveBlocks(world, x, y, z, meta))
            {
                world.setBlockMetadata(x, y, z, meta | 8);
                // Pitch lies in 0.6 to 0.85 here; the retract sound below uses 0.6 to 0.75.
                world.playSoundNoop((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, "tile.piston.out", 0.5F, world.random.nextFloat() * 0.25F + 0.6F);
            }
            else
            {
                world.setBlockMetadata(x, y, z, meta);
            }
        }
        else if (eventId == 1)
        {
            // Any moving piece still at the head cell from the extension is finished before this
            // block itself becomes a moving piece.
            TileEntity te = world.getTileEntity(x + HorizontalMeta.offsetX[meta], y + HorizontalMeta.offsetY[meta], z + HorizontalMeta.offsetZ[meta]);

            if (te != null && te instanceof PistonMovingPiece)
            {
                ((PistonMovingPiece)te).finishPlacement();
            }

            world.checkLightFor(x, y, z, Block.pistonMoving.blockID, meta);
            // This cell becomes a moving piece of this block id, with the facing as both data and
            // direction and a last flag of true, where the pulled block's piece passes false.
            world.setTileEntity(x, y, z, MovingPistonBlock.createMovingPiece(blockID, meta, meta, false, true));

            if (this.sticky)
            {
                // This is the cell beyond the head; for example, facing 5 at x=10 gives nx=12 if
                // offsetX[5] is 1.
                int nx = x + HorizontalMeta.offsetX[meta] * 2;
                int ny = y + HorizontalMeta.offsetY[meta] * 2;
                int nz = z + HorizontalMeta.offsetZ[meta] * 2;
                int id = world.getBlockId(nx, ny, nz);
                int metadata = world.getBlockMetadata(nx, ny, nz);
                int handled = 0;

                // If that cell is itself moving outward in the same direction, its piece is
                // finished and its block id and data are taken over. handled=1 then skips both the
                // pull and the clearing of the head cell below.
                if (id == Block.pistonMoving.blockID)
                {
                    te = world.getTileEntity(nx, ny, nz);
                    if (te != null && te instanceof PistonMovingPiece)
                    {
                        PistonMovingPiece piston = (PistonMovingPiece)te;

                        if (piston.getFacing() == meta && piston.isExtending())
                        {
                            piston.finishPlacement();
                            id = piston.getBlockId();
                            metadata = piston.getBlockData();
                            handled = 1;
                        }
                    }
                }

                // Pulling needs a nonzero id that canMoveBlock accepts with checkExtended false,
                // which rejects mobility flag 1, plus mobility flag 0 or a piston base of either
                // kind.
                if (handled == 0 && id > 0 && canMoveBlock(id, world, nx, ny, nz, false) && (Block.blocksList[id].getMobilityFlag() == 0 || id == pistonBase.blockID || id == pistonStickyBase.blockID))
                {
                    // From here x, y and z point at the head cell, so the pulled block's moving
                    // piece goes there and the retract sound below plays there as well.
                    x += HorizontalMeta.offsetX[meta];
                    y += HorizontalMeta.offsetY[meta];
                    z += HorizontalMeta.offsetZ[meta];
                    world.checkLightFor(x, y, z, Block.pistonMoving.blockID, metadata);
                    world.setTileEntity(x, y, z, MovingPistonBlock.createMovingPiece(id, metadata, meta, false, false));
                    // The source cell is cleared only after its id and data have been handed to
                    // the moving piece.
                    world.setBlockAndNotify(nx, ny, nz, 0);
                }
                else if (handled == 0)
                {
                    // Nothing is pulled, so the head cell is just cleared.
                    world.setBlockAndNotify(x + HorizontalMeta.offsetX[meta], y + HorizontalMeta.offsetY[meta], z + HorizontalMeta.offsetZ[meta], 0);
                }
            }
            else
            {
                world.setBlockAndNotify(x + HorizontalMeta.offsetX[meta], y + HorizontalMeta.offsetY[meta], z + HorizontalMeta.offsetZ[meta], 0);
            }

            world.playSoundNoop((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, "tile.piston.in", 0.5F, world.random.nextFloat() * 0.15F + 0.6F);
        }
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess blockAccess, int x, int y, int z)
    {
        int metadata = blockAccess.getBlockMetadata(x, y, z);

        // The extended box gives up a quarter block on the side the head occupies; for example,
        // facing 4 raises minX to 0.25. Facing 6 or 7 matches no case and leaves the bounds as
        // last set.
        if (isExtended(metadata))
        {
            switch(getFacing(metadata))
            {
                case 0:
                    this.setBlockBounds(0.0F, 0.25F, 0.0F, 1.0F, 1.0F, 1.0F);
                    break;
                case 1:
                    this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.75F, 1.0F);
                    break;
                case 2:
                    this.setBlockBounds(0.0F, 0.0F, 0.25F, 1.0F, 1.0F, 1.0F);
                    break;
                case 3:
                    this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.75F);
                    break;
                case 4:
                    this.setBlockBounds(0.25F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
                    break;
                case 5:
                    this.setBlockBounds(0.0F, 0.0F, 0.0F, 0.75F, 1.0F, 1.0F);
            }
        }
        else
        {
            this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    @Override
    public void setBlockBoundsForItemRender()
    {
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
    }

    @Override
    public void addCollisionBoxesToList(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity)
    {
        // Collision boxes always use the full cube, while getCollisionBoundingBox below uses the
        // state-dependent bounds; each writes the shared bounds first.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        super.addCollisionBoxesToList(world, x, y, z, mask, list, entity);
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z)
    {
        this.setBlockBoundsBasedOnState((BlockAccess)world, x, y, z);
        return super.getCollisionBoundingBox(world, x, y, z);
    }

    @Override
    public boolean canSilkHarvest()
    {
        return false;
    }

    public static int getFacing(int meta)
    {
        // In isPowered and the bounds, 0 pairs with y-1, 1 with y+1, 2 with z-1, 3 with z+1, 4
        // with x-1 and 5 with x+1.
        return meta & 7;
    }

    public static boolean isExtended(int meta)
    {
        // The flag is independent of the facing bits, so meta 13 is facing 5, extended.
        return (meta & 8) != 0;
    }

    public static int getFacingForPlacement(World world, int x, int y, int z, EntityPlayer player)
    {
        // Within two blocks horizontally, the vertical gap decides. The result is facing 1 if the
        // eye height posY + 1.82 - yOffset is more than two above y, and facing 0 if it is below
        // y; otherwise yaw decides.
        if (MathHelper.absFloat((float)player.posX - x) < 2.0F && MathHelper.absFloat((float)player.posZ - z) < 2.0F)
        {
            double d = player.posY + 1.82D - player.yOffset;

            if (d - y > 2.0D)
            {
                return 1;
            }

            if (y - d > 0.0D)
            {
                return 0;
            }
        }

        // Yaw is rounded to a quarter turn. Yaw 90 gives floor(1.5)=1, which is facing 5. Yaw -90
        // gives floor(-0.5)=-1, and -1 & 3 = 3, which is facing 4.
        int facing = MathHelper.floor((double)(player.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;
        return facing == 0 ? 2 : (facing == 1 ? 5 : (facing == 2 ? 3 : (facing == 3 ? 4 : 0)));
    }

    private static boolean canMoveBlock(int id, World world, int x, int y, int z, boolean checkExtended)
    {
        if (id == Block.obsidian.blockID)
        {
            return false;
        }
        else if (id != pistonBase.blockID && id != pistonStickyBase.blockID)
        {
            // Explosion resistance -1 and mobility flag 2 block a move. Mobility flag 1 blocks
            // only when checkExtended is false, which is how the retraction pull leaves such
            // blocks in place.
            if (Block.blocksList[id].getExplosionResistance(world, x, y, z) == -1.0F)
            {
                return false;
            }

            if (Block.blocksList[id].getMobilityFlag() == 2)
            {
                return false;
            }

            if (!checkExtended && Block.blocksList[id].getMobilityFlag() == 1)
            {
                return false;
            }
        }
        else if (isExtended(world.getBlockMetadata(x, y, z)))
        {
            // A piston base may move only while retracted.
            return false;
        }

        // Every path that reaches here still rejects blocks that are TileEntityBlock instances.
        return !(Block.blocksList[id] instanceof TileEntityBlock);
    }

    private static boolean canMoveLine(World world, int x, int y, int z, int side)
    {
        int nx = x + HorizontalMeta.offsetX[side];
        int ny = y + HorizontalMeta.offsetY[side];
        int nz = z + HorizontalMeta.offsetZ[side];

        // Scans at most 13 cells from the head. Air or a mobility-1 block ends with success, so up
        // to 12 pushable blocks fit. For example, 12 stone then air passes with air at i=12, while
        // a 13th stone at i=12 fails.
        for (int i = 0; i < 13; i++)
        {
            // The line may not touch y 0 or 255 or go beyond them.
            if (ny <= 0 || ny >= 255)
            {
                return false;
            }

            int id = world.getBlockId(nx, ny, nz);

            if (id != 0)
            {
                if (!canMoveBlock(id, world, nx, ny, nz, true))
                {
                    return false;
                }

                if (Block.blocksList[id].getMobilityFlag() == 1)
                {
                    break;
                }

                if (i == 12)
                {
                    return false;
                }
            }
            else
            {
                break;
            }

            nx += HorizontalMeta.offsetX[side];
            ny += HorizontalMeta.offsetY[side];
            nz += HorizontalMeta.offsetZ[side];
        }

        return true;
    }

    private boolean moveBlocks(World world, int x, int y, int z, int side)
    {
        int nx = x + HorizontalMeta.offsetX[side];
        int ny = y + HorizontalMeta.offsetY[side];
        int nz = z + HorizontalMeta.offsetZ[side];

        // Same scan as canMoveLine, but a mobility-1 block at the end is dropped as an item and
        // cleared, leaving nx at the freed cell.
        for (int i = 0; i < 13; i++)
        {
            if (ny <= 0 || ny >= 255)
            {
                return false;
            }

            int id = world.getBlockId(nx, ny, nz);

            if (id != 0)
            {
                if (!canMoveBlock(id, world, nx, ny, nz, true))
                {
                    return false;
                }

                if (Block.blocksList[id].getMobilityFlag() == 1)
                {
                    Block.blocksList[id].dropBlockAsItem(world, nx, ny, nz, world.getBlockMetadata(nx, ny, nz), 0);
                    world.setBlockAndNotify(nx, ny, nz, 0);
                    break;
                }

                if (i == 12)
                {
                    return false;
                }
            }
            else
            {
                break;
            }

            nx += HorizontalMeta.offsetX[side];
            ny += HorizontalMeta.offsetY[side];
            nz += HorizontalMeta.offsetZ[side];
        }

        // Walks back from the free cell to the piston, filling each cell with a moving piece
        // copied from the cell behind it, so every cell is read before it is overwritten.
        while (nx != x || ny != y || nz != z)
        {
            int px = nx - HorizontalMeta.offsetX[side];
            int py = ny - HorizontalMeta.offsetY[side];
            int pz = nz - HorizontalMeta.offsetZ[side];
            int id = world.getBlockId(px, py, pz);
            int metadata = world.getBlockMetadata(px, py, pz);

            // The last step copies from the piston itself: the head cell gets an extension piece
            // whose data is the facing plus bit 8 when sticky.
            if (id == this.blockID && px == x && py == y && pz == z)
            {
                world.checkLightAndUpdate(nx, ny, nz, Block.pistonMoving.blockID, side | (this.sticky ? 8 : 0), false);
                world.setTileEntity(nx, ny, nz, MovingPistonBlock.createMovingPiece(Block.pistonExtension.blockID, side | (this.sticky ? 8 : 0), side, true, false));
            }
            else
            {
                world.checkLightAndUpdate(nx, ny, nz, Block.pistonMoving.blockID, metadata, false);
                world.setTileEntity(nx, ny, nz, MovingPistonBlock.createMovingPiece(id, metadata, side, true, false));
            }

            nx = px;
            ny = py;
            nz = pz;
        }

        return true;
    }
}
