/*
 * A block holding a TileEntityPortal that drops eight obsidian when broken and gives off portal
 * particles on update ticks. Placement stores a facing value in metadata, taken from the placer's
 * yaw. Activation binds the player's InventoryEnderChest to the tile entity before showing it as a
 * chest GUI.
 */
package unnamed;

import java.util.Random;

public class PortalBlock extends TileEntityBlock {
    protected PortalBlock(int id) {
        super(id, Material.solid);
        metadataDropped = 37;
        setCreativeTab(CreativeTabs.DECORATIONS);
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
        return 22;
    }

    @Override
    public int idDropped(int metadata, Random random, int level) {
        return Block.obsidian.blockID;
    }

    /**
     * Always eight, whatever the random source returns.
     */
    @Override
    public int quantityDroppedRandom(Random random) {
        return 8;
    }

    @Override
    protected boolean canDropWithSilkTouch() {
        return true;
    }

    @Override
    public void onBlockPlacedBy(World world, int x, int y, int z, EntityLivingBase entity) {
        int meta = 0;
        // quarter of the placer's yaw, mapped to a facing value
        int rotation = MathHelper.floor(entity.rotationYaw * 4F / 360F + 0.5D) & 3;
        if (rotation == 0) {
            meta = 2;
        }
        if (rotation == 1) {
            meta = 5;
        }
        if (rotation == 2) {
            meta = 3;
        }
        if (rotation == 3) {
            meta = 4;
        }
        world.setBlockMetadata(x, y, z, meta);
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float f1, float f2, float f3) {
        InventoryEnderChest item2 = player.getInventoryEnderChest();
        TileEntityPortal tileentityportal = (TileEntityPortal) world.getTileEntity(x, y, z);
        // Each early exit still returns true, so the click counts as handled even when no GUI
        // opens; a normal cube directly above also stops it opening.
        if (item2 == null || tileentityportal == null) {
            return true;
        }
        if (world.isNormalCube(x, y + 1, z)) {
            return true;
        }
        if (world.processingLightUpdates) {
            return true;
        }
        item2.bindToTile(tileentityportal);
        player.displayGUIChest(item2);
        return true;
    }

    @Override
    public TileEntity createBlockEntity(World world) {
        return new TileEntityPortal();
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        for (int i = 0; i < 3; i++) {
            double posX = x + random.nextFloat();
            double posY = y + random.nextFloat();
            double posZ = z + random.nextFloat();
            double velX = 0.0D;
            double velY = 0.0D;
            double velZ = 0.0D;
            int dirX = random.nextInt(2) * 2 - 1;
            int dirZ = random.nextInt(2) * 2 - 1;
            velX = (random.nextFloat() - 0.5D) * 0.125D;
            velY = (random.nextFloat() - 0.5D) * 0.125D;
            velZ = (random.nextFloat() - 0.5D) * 0.125D;
            // Each particle starts 0.25 from the centre on both horizontal axes, with a random
            // sign per axis. Its horizontal speed has the same sign and a size below 1, so it
            // moves outward from the centre. Its height is random within the block, and its
            // vertical speed stays within ±0.0625.
            double sideZ = z + 0.5D + 0.25D * dirZ;
            double speedZ = random.nextFloat() * 1.0F * dirZ;
            posX = x + 0.5D + 0.25D * dirX;
            double speedX = random.nextFloat() * 1.0F * dirX;
            world.spawnParticle("portal", posX, posY, sideZ, speedX, velY, speedZ);
        }
    }
}
