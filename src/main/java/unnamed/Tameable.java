/*
 * Base for tameable animals, keeping their state in the data watcher. Slot 16 holds bit flags,
 * read and written by the isX and setX methods; slot 17 holds the owner name. The owner name and
 * sitting state are written to and read from NBT. Status bytes 7 and 6 trigger heart or smoke
 * particles. A separate sit controller and a plain begging field hold further state.
 */
package unnamed;

public abstract class Tameable extends BreedableAnimal {
    protected AiSitIdle sitController = new AiSitIdle(this);

    public Tameable(World world) {
        super(world);
    }

    // Data slot 16 holds flags (1 = sitting, 4 = angry), slot 17 the owner name
    @Override
    protected void entityInit() {
        super.entityInit();
        super.dataWatcher.addObject(16, (byte)0);
        super.dataWatcher.addObject(17, "");
    }

    @Override
    public void writeEntityToNBT(CompoundTag tag) {
        super.writeEntityToNBT(tag);
        // A null owner is saved as an empty string, so reading back treats it as no owner.
        if (this.getOwnerName() == null) {
            tag.putString("Owner", "");
        } else {
            tag.putString("Owner", this.getOwnerName());
        }

        tag.putBoolean("Sitting", this.isSitting());
    }

    @Override
    public void readEntityFromNBT(CompoundTag tag) {
        super.readEntityFromNBT(tag);
        String owner;
        // A non-empty owner name is restored and also sets the angry bit (4).
        if ((owner = tag.getString("Owner")).length() > 0) {
            this.setOwnerName(owner);
            this.setAngry(true);
        }

        // The saved sitting flag goes to the sit controller, not directly to setSitting.
        this.sitController.setSitting(tag.getBoolean("Sitting"));
    }

    protected void spawnTameParticles(boolean success) {
        String particle = "heart";
        if (!success) {
            particle = "smoke";
        }

        // Seven particles, heart on success and smoke otherwise, with small Gaussian speeds,
        // placed within one width horizontally.
        for(int i = 0; i < 7; ++i) {
            double dx = super.rand.nextGaussian() * 0.02D;
            double dy = super.rand.nextGaussian() * 0.02D;
            double dz = super.rand.nextGaussian() * 0.02D;
            super.worldObj.spawnParticle(particle, super.posX + (double)(super.rand.nextFloat() * super.width * 2.0F) - (double)super.width, super.posY + 0.5D + (double)(super.rand.nextFloat() * super.height), super.posZ + (double)(super.rand.nextFloat() * super.width * 2.0F) - (double)super.width, dx, dy, dz);
        }

    }

    @Override
    public void handleStatusUpdate(byte state) {
        if (state == 7) {
            this.spawnTameParticles(true);
        } else if (state == 6) {
            this.spawnTameParticles(false);
        } else {
            super.handleStatusUpdate(state);
        }
    }

    public boolean isAngry() {
        return (super.dataWatcher.getByte(16) & 4) != 0;
    }

    public void setAngry(boolean angry) {
        byte flags;
        if (angry) {
            flags = super.dataWatcher.getByte(16);
            super.dataWatcher.updateObject(16, (byte)(flags | 4));
        } else {
            flags = super.dataWatcher.getByte(16);
            // -5 is every bit except 4, so only the angry bit is cleared; -2 below clears only bit
            // 1.
            super.dataWatcher.updateObject(16, (byte)(flags & -5));
        }

    }

    public boolean isSitting() {
        return (super.dataWatcher.getByte(16) & 1) != 0;
    }

    public void setSitting(boolean sitting) {
        byte flags;
        if (sitting) {
            flags = super.dataWatcher.getByte(16);
            super.dataWatcher.updateObject(16, (byte)(flags | 1));
        } else {
            flags = super.dataWatcher.getByte(16);
            super.dataWatcher.updateObject(16, (byte)(flags & -2));
        }

    }

    public String getOwnerName() {
        return super.dataWatcher.getString(17);
    }

    public void setOwnerName(String ownerName) {
        super.dataWatcher.updateObject(17, ownerName);
    }

    public EntityLivingBase getOwner() {
        // The owner is looked up as a player in this world by the stored name.
        return super.worldObj.getPlayerEntityByName(this.getOwnerName());
    }

    public AiSitIdle getSitController() {
        return this.sitController;
    }

    /**
     * begging is a plain field and is not stored in the data watcher or in NBT.
     */
    private boolean begging;

    public void setBegging(boolean begging) {
        this.begging = begging;
    }

    public boolean isBegging() {
        return begging;
    }
}
