/*
 * Furnace block in lit and idle forms sharing a FurnaceEntity. Facing is kept in metadata 2–5:
 * onBlockAdded picks it from opaque neighbours, and onBlockPlacedBy overrides it from the placer's
 * yaw. quantityDropped, getItemDropped and the lit form's particles read that facing. setState
 * swaps the id between the idle and burning blocks, carrying over metadata and tile entity. It
 * raises the shared replacing flag so breakBlock leaves the inventory in place during the swap.
 */
package unnamed;

import java.util.Random;

public class FurnaceBlock extends TileEntityBlock {
    private Random random = new Random();
    private final boolean lit;
    /**
     * Static, so shared by all furnace instances; true only while setState swaps the block.
     */
    private static boolean replacing = false;

    protected FurnaceBlock(int id, boolean lit) {
        super(id, Material.rock);
        this.lit = lit;
        // Base value that the side and item methods offset by +16, +17 or −1.
        this.metadataDropped = 45;
    }

    @Override
    public int idDropped(int blockMeta, Random random, int fortune) {
        // Both forms drop the idle furnace.
        return Block.furnaceIdle.blockID;
    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z) {
        super.onBlockAdded(world, x, y, z);
        this.updateFacing(world, x, y, z);
    }

    /**
     * Later checks win, so east/west overrides north/south: opaque north and west with open south
     * and east gives 5. With no opaque neighbour the default 3 stays.
     */
    private void updateFacing(World world, int x, int y, int z) {
        if(!world.processingLightUpdates) {
            int northId = world.getBlockId(x, y, z - 1);
            int southId = world.getBlockId(x, y, z + 1);
            int westId = world.getBlockId(x - 1, y, z);
            int eastId = world.getBlockId(x + 1, y, z);
            int facing = 3;
            if(Block.opaqueArray[northId] && !Block.opaqueArray[southId]) {
                facing = 3;
            }

            if(Block.opaqueArray[southId] && !Block.opaqueArray[northId]) {
                facing = 2;
            }

            if(Block.opaqueArray[westId] && !Block.opaqueArray[eastId]) {
                facing = 5;
            }

            if(Block.opaqueArray[eastId] && !Block.opaqueArray[westId]) {
                facing = 4;
            }

            world.setBlockMetadata(x, y, z, facing);
        }
    }

    @Override
    public int quantityDropped(BlockAccess blockAccess, int x, int y, int z, int side) {
        // With base 45, top or bottom gives 62 and a side other than the stored facing gives 45.
        // The front gives 61 when lit and 44 when idle.
        return side == 1 ? this.metadataDropped + 17 : (side == 0 ? this.metadataDropped + 17 : (side != blockAccess.getBlockMetadata(x, y, z) ? this.metadataDropped : (this.lit ? this.metadataDropped + 16 : this.metadataDropped - 1)));
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        if(this.lit) {
            int facing = world.getBlockMetadata(x, y, z);
            float px = (float)x + 0.5F;
            // Particles sit at a random height in the lower 6/16 of the block, 0.52 from the
            // centre (just past the front face) and up to 0.3 to either side along it. Facings
            // other than 2–5 spawn nothing.
            float py = (float)y + 0.0F + random.nextFloat() * 6.0F / 16.0F;
            float pz = (float)z + 0.5F;
            float offset = 0.52F;
            float spread = random.nextFloat() * 0.6F - 0.3F;
            if(facing == 4) {
                world.spawnParticle("smoke", px - offset, py, pz + spread, 0.0D, 0.0D, 0.0D);
                world.spawnParticle("flame", px - offset, py, pz + spread, 0.0D, 0.0D, 0.0D);
            } else if(facing == 5) {
                world.spawnParticle("smoke", px + offset, py, pz + spread, 0.0D, 0.0D, 0.0D);
                world.spawnParticle("flame", px + offset, py, pz + spread, 0.0D, 0.0D, 0.0D);
            } else if(facing == 2) {
                world.spawnParticle("smoke", px + spread, py, pz - offset, 0.0D, 0.0D, 0.0D);
                world.spawnParticle("flame", px + spread, py, pz - offset, 0.0D, 0.0D, 0.0D);
            } else if(facing == 3) {
                world.spawnParticle("smoke", px + spread, py, pz + offset, 0.0D, 0.0D, 0.0D);
                world.spawnParticle("flame", px + spread, py, pz + offset, 0.0D, 0.0D, 0.0D);
            }
        }

    }

    @Override
    public int getItemDropped(int blockMeta) {
        // Metadata 0 or 1 gives base + 17 (62 for 45), 3 gives base − 1, and anything else gives
        // base.
        return blockMeta == 1 ? this.metadataDropped + 17 : (blockMeta == 0 ? this.metadataDropped + 17 : (blockMeta == 3 ? this.metadataDropped - 1 : this.metadataDropped));
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // Returns true on every path; while processingLightUpdates no screen opens.
        if(world.processingLightUpdates) {
            return true;
        }
        FurnaceEntity tileEntityFurnace = (FurnaceEntity)world.getTileEntity(x, y, z);
        if(tileEntityFurnace != null) {
            player.displayGUIFurnace(tileEntityFurnace);
        }
        return true;
    }

    public static void setState(boolean lit, World world, int x, int y, int z) {
        // Metadata and tile entity are read before the id changes so both can be put back
        // afterwards; the tile entity is validated before being set again.
        int meta = world.getBlockMetadata(x, y, z);
        TileEntity tileEntity = world.getTileEntity(x, y, z);
        replacing = true;
        if(lit) {
            world.setBlockAndNotify(x, y, z, Block.furnaceBurning.blockID);
        } else {
            world.setBlockAndNotify(x, y, z, Block.furnaceIdle.blockID);
        }
        replacing = false;
        world.setBlockMetadata(x, y, z, meta);
        if(tileEntity != null) {
            tileEntity.validate();
            world.setTileEntity(x, y, z, tileEntity);
        }
    }

    @Override
    public TileEntity createBlockEntity(World world) {
        return new FurnaceEntity();
    }

    @Override
    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase placer) {
        // Rounds yaw to quarter turns masked to 0–3. Yaw 0 gives meta 2 and 90 gives meta 5. For
        // −90, floor(−0.5) = −1, and & 3 makes it 3, giving meta 4.
        int rotation = MathHelper.floor((double)(placer.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3;
        if(rotation == 0) {
            world.setBlockMetadata(x, y, z, 2);
        }

        if(rotation == 1) {
            world.setBlockMetadata(x, y, z, 5);
        }

        if(rotation == 2) {
            world.setBlockMetadata(x, y, z, 3);
        }

        if(rotation == 3) {
            world.setBlockMetadata(x, y, z, 4);
        }

    }

    @Override
    public void breakBlock(World world, int x, int y, int z, int id, int meta) {
        // Skipped during setState so swapping forms keeps the contents.
        if(!replacing) {
            FurnaceEntity tileEntityFurnace = (FurnaceEntity)world.getTileEntity(x, y, z);
            if(tileEntityFurnace != null) {
                for(int i = 0; i < tileEntityFurnace.getSizeInventory(); ++i) {
                    ItemStack2 stack = tileEntityFurnace.getStack(i);
                    if(stack != null) {
                        // All chunks of one stack spawn at the same spot, 0.1–0.9 into the block
                        // on each axis.
                        float offsetX = this.random.nextFloat() * 0.8F + 0.1F;
                        float offsetY = this.random.nextFloat() * 0.8F + 0.1F;
                        float offsetZ = this.random.nextFloat() * 0.8F + 0.1F;

                        while(stack.stackSize > 0) {
                            // Each stack leaves in chunks of 10–30, the last capped to what
                            // remains; 64 items could split as 25, 30, 9.
                            int count = this.random.nextInt(21) + 10;
                            if(count > stack.stackSize) {
                                count = stack.stackSize;
                            }

                            stack.stackSize -= count;
                            EntityItem entityItem = new EntityItem(world, (double)((float)x + offsetX), (double)((float)y + offsetY), (double)((float)z + offsetZ), new ItemStack2(stack.itemId, count, stack.getItemDamage()));
                            if(stack.hasTagCompound()) {
                                // Each chunk gets its own copy of the tag compound.
                                entityItem.item.setTagCompound((CompoundTag)stack.getTagCompound().copy());
                            }

                            float spread = 0.05F;
                            entityItem.motionX = (double)((float)this.random.nextGaussian() * spread);
                            // Small Gaussian spread with an upward bias of 0.2.
                            entityItem.motionY = (double)((float)this.random.nextGaussian() * spread + 0.2F);
                            entityItem.motionZ = (double)((float)this.random.nextGaussian() * spread);
                            world.spawnEntity(entityItem);
                        }
                    }
                }
            }
        }

        // The parent breakBlock runs whether or not the contents were dropped.
        super.breakBlock(world, x, y, z, id, meta);
    }
}
