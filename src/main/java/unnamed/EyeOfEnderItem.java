package unnamed;

public class EyeOfEnderItem extends Items
{
    public EyeOfEnderItem(int i)
    {
        super(i);
        setCreativeTab(CreativeTabs.MISC);
    }


    /**
     * Callback for item usage. If the item does something special on right clicking, he will have one of those. Return
     * True if something happen and false if it don't. This is for ITEMS, not BLOCKS
     */
    @Override
    public boolean onItemUse(ItemStack2 itemstack, EntityPlayer entityplayer, World world, int i, int j, int k, int l, float f, float f1, float f2)
    {
        int blockId = world.getBlockId(i, j, k);
        int meta = world.getBlockMetadata(i, j, k);

        if (entityplayer.canPlayerEdit(i, j, k) && blockId == Block.endPortalFrame.blockID && !SlabTopBlock.isOpen(meta))
        {
            if (world.processingLightUpdates)
            {
                return true;
            }
            else
            {
                // Adding 4 leaves bits 0 and 1 unchanged, so meta & 3 below still gives the frame's
                // direction index. The eye is consumed even in creative mode.
                world.setBlockMetadata(i, j, k, meta + 4);
                --itemstack.stackSize;

                for (int particle = 0; particle < 16; ++particle)
                {
                    // The x and z positions fall between 5/16 and 11/16 of the block (0.3125 to
                    // 0.6875), and y is at 13/16.
                    float px = (float)i + (5.0F + itemRand.nextFloat() * 6.0F) / 16.0F;
                    float py = (float)j + 13.0F / 16.0F;
                    float pz = (float)k + (5.0F + itemRand.nextFloat() * 6.0F) / 16.0F;
                    world.spawnParticle("smoke", px, py, pz, 0.0D, 0.0D, 0.0D);
                }

                int facing = meta & 3;
                int firstOffset = 0;
                int lastOffset = 0;
                int foundFirst = 0;
                boolean complete = true;
                // Directions 0-3 go round a quarter turn at a time, so the next one lies across the frame.
                int sideDir = (facing + 1) & 3;

                // Scans offsets -2..2 along direction sideDir through the clicked frame, and a frame
                // there without an eye aborts. firstOffset is the first frame offset found and lastOffset the last,
                // while foundFirst marks that firstOffset is set.
                for (int i3 = -2; i3 <= 2; ++i3)
                {
                    int j3 = i + Facing.OFFSET_X[sideDir] * i3;
                    int k3 = k + Facing.OFFSET_Z[sideDir] * i3;

                    if (world.getBlockId(j3, j, k3) == Block.endPortalFrame.blockID)
                    {
                        int l3 = world.getBlockMetadata(j3, j, k3);

                        if (!SlabTopBlock.isOpen(l3))
                        {
                            complete = false;
                            break;
                        }

                        lastOffset = i3;
                        if (foundFirst == 0)
                        {
                            firstOffset = i3;
                            foundFirst = 1;
                        }
                    }
                }

                // The first and last frames found must be two apart, for example offsets -1 and 1.
                if (complete && lastOffset == firstOffset + 2)
                {
                    int j4;
                    int l5;

                    // The far side is checked next: the same offsets moved 4 along facing must all be
                    // frames holding eyes.
                    for (j4 = firstOffset; j4 <= lastOffset; ++j4)
                    {
                        l5 = i + Facing.OFFSET_X[sideDir] * j4;
                        int i6 = k + Facing.OFFSET_Z[sideDir] * j4;
                        int j6 = l5 + Facing.OFFSET_X[facing] * 4;
                        int k6 = i6 + Facing.OFFSET_Z[facing] * 4;
                        int l6 = world.getBlockId(j6, j, k6);
                        int i4 = world.getBlockMetadata(j6, j, k6);

                        if (l6 != Block.endPortalFrame.blockID || !SlabTopBlock.isOpen(i4))
                        {
                            complete = false;
                            break;
                        }
                    }

                    // Stepping by 4 visits only offsets firstOffset - 1 and lastOffset + 1, the two end sides, each
                    // at 1..3 along facing. A break leaves only the inner loop, but complete stays false.
                    for (j4 = firstOffset - 1; j4 <= lastOffset + 1; j4 += 4)
                    {
                        for (l5 = 1; l5 <= 3; ++l5)
                        {
                            int j5 = i + Facing.OFFSET_X[sideDir] * j4;
                            int k5 = k + Facing.OFFSET_Z[sideDir] * j4;
                            int m5 = j5 + Facing.OFFSET_X[facing] * l5;
                            int i6 = k5 + Facing.OFFSET_Z[facing] * l5;
                            int j6 = world.getBlockId(m5, j, i6);
                            int k6 = world.getBlockMetadata(m5, j, i6);

                            if (j6 != Block.endPortalFrame.blockID || !SlabTopBlock.isOpen(k6))
                            {
                                complete = false;
                                break;
                            }
                        }
                    }

                    if (complete)
                    {
                        // Fills the 3 by 3 interior, offsets firstOffset..lastOffset by 1..3 along facing, with end
                        // portal.
                        for (j4 = firstOffset; j4 <= lastOffset; ++j4)
                        {
                            for (l5 = 1; l5 <= 3; ++l5)
                            {
                                int j5 = i + Facing.OFFSET_X[sideDir] * j4;
                                int k5 = k + Facing.OFFSET_Z[sideDir] * j4;
                                int m5 = j5 + Facing.OFFSET_X[facing] * l5;
                                int i6 = k5 + Facing.OFFSET_Z[facing] * l5;
                                world.setBlockAndNotify(m5, j, i6, Block.endPortal.blockID);
                            }
                        }
                    }

                    // Returns true whether or not the portal formed.
                    return true;
                }
                else
                {
                    return true;
                }
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Called whenever this item is equipped and the right mouse button is pressed. Args: itemstack, world, entityPlayer
     */
    @Override
    public ItemStack2 onItemRightClick(ItemStack2 itemstack, World world, EntityPlayer entityplayer)
    {
        MovingObjectPosition movingobjectposition = this.getMovingObjectPositionFromPlayer(world, entityplayer, false);

        // Aiming at a portal frame returns the stack unchanged without throwing.
        if (movingobjectposition != null && movingobjectposition.type == HitType.TILE && world.getBlockId(movingobjectposition.tileX, movingobjectposition.tileY, movingobjectposition.tileZ) == Block.endPortalFrame.blockID)
        {
            return itemstack;
        }
        else
        {
            if (!world.processingLightUpdates)
            {
                BlockCoord chunkposition = world.getSpecialLocation("Stronghold", (int)entityplayer.posX, (int)entityplayer.posY, (int)entityplayer.posZ);

                // Nothing is thrown or consumed when no Stronghold location is found.
                if (chunkposition != null)
                {
                    // The eye spawns at the player's eye height, posY + 1.62 - yOffset.
                    EntityEnderEye entityendereye = new EntityEnderEye(world, entityplayer.posX, entityplayer.posY + 1.62D - entityplayer.yOffset, entityplayer.posZ);
                    entityendereye.setTargetPosition(chunkposition.blockX, chunkposition.blockY, chunkposition.blockZ);
                    world.spawnEntity(entityendereye);
                    world.playSoundAtEntity(entityplayer, "random.bow", 0.5F, 0.4F / (itemRand.nextFloat() * 0.4F + 0.8F));
                    world.playAuxSFX((EntityPlayer)null, 1002, (int)entityplayer.posX, (int)entityplayer.posY, (int)entityplayer.posZ, 0);

                    if (!entityplayer.capabilities.isCreativeMode)
                    {
                        --itemstack.stackSize;
                    }
                }
            }

            return itemstack;
        }
    }
}
