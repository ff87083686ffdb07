/*
 * Gives same-class animals a feed-and-breed cycle. Feeding a breeding item through processInteract
 * to an animal of age 0 starts a 600-tick love timer. onLivingUpdate counts that timer down with
 * heart particles, findTarget picks a nearby mate that is also in love, and onTargetNear builds a
 * courtship counter that calls spawnChild at 60. Age is state shared with the base class: only age
 * 0 can be fed, spawnChild sets the parents to 6000 and the child to -24000, and any nonzero age
 * clears love. Damage clears love and sets sprintTicks, which stops findTarget from choosing
 * anyone.
 */
package unnamed;

import java.util.Iterator;

public abstract class BreedableAnimal extends AgeableEntity implements Animal {
    public BreedableAnimal(World world) {
        super(world);
    }

    /**
     * Only this counter is saved to NBT, so breedCounter restarts at 0 after a load.
     */
    private int inLoveTime; // love counter, make a heart particle show up over their heads and then spawn
    /**
     * Counts courtship calls spent close to a partner; it is reset whenever love ends or the
     * partner is lost.
     */
    private int breedCounter = 0;

    @Override
    protected void tickAge() {
        // Love is cleared before the base class updates age, so an animal with nonzero age cannot
        // stay in love.
        if (this.getAge() != 0) {
            this.inLoveTime = 0;
        }

        super.tickAge();
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();

        if (this.getAge() != 0) {
            this.inLoveTime = 0;
        }

        // Hearts appear when the remaining count is a multiple of 10, so after a 600 feed the
        // first appears at 590, then every tenth tick.
        if (this.inLoveTime > 0) {
            this.inLoveTime--;
            String particleName = "heart";

            if (this.inLoveTime % 10 == 0) {
                double velX = rand.nextGaussian() * 0.02D;
                double velY = rand.nextGaussian() * 0.02D;
                double velZ = rand.nextGaussian() * 0.02D;
                worldObj.spawnParticle(particleName, posX + (double) (rand.nextFloat() * width * 2.0F) - (double) width, posY + 0.5D + (double) (rand.nextFloat() * height), posZ + (double) (rand.nextFloat() * width * 2.0F) - (double) width, velX, velY, velZ);
            }
        } else {
            // Love has run out, so any partial courtship is discarded.
            breedCounter = 0;
        }
    }

    @Override
    protected void onTargetNear(Entity entity, float distance){
        // Within 3 blocks of a player, the animal turns to face them: atan2 gives the heading in
        // radians, which is converted to degrees and shifted by 90 into yaw, and avoiding is set.
        if (entity instanceof EntityPlayer) {
            if (distance < 3.0F) {
                double deltaX = entity.posX - posX;
                double deltaZ = entity.posZ - posZ;
                rotationYaw = (float)(Math.atan2(deltaZ, deltaX) * 180.0D / 3.141592653589793D) - 90.0F;
                avoiding = true;
            }

            EntityPlayer player = (EntityPlayer)entity;

            // A player stays the target only while holding a breeding item.
            if (player.getHeldItem() == null || !this.isBreedingItem(player.getHeldItem())) {
                target = null;
            }
        } else if (entity instanceof BreedableAnimal) {
            BreedableAnimal other = (BreedableAnimal)entity;

            // A parent given positive age by spawnChild sets avoiding when it is within 2.5 of a
            // negative-age young one.
            if (this.getAge() > 0 && other.getAge() < 0) {
                if (distance < 2.5D) {
                    this.avoiding = true;
                }
            } else if (this.inLoveTime > 0 && other.inLoveTime > 0) {
                // The partner is claimed only if it has no target; if it already targets another
                // animal, this side resets its counter.
                if (other.target == null) {
                    other.target = this;
                }

                if (other.target == this && distance < 3.5D) {
                    // Each love timer gets one tick back, offsetting the countdown in
                    // onLivingUpdate while courting. A heart shows on every 4th call and the child
                    // comes on the 60th.
                    other.inLoveTime++;
                    this.inLoveTime++;
                    this.breedCounter++;

                    if (this.breedCounter % 4 == 0) {
                        this.worldObj.spawnParticle("heart", this.posX + (double)(this.rand.nextFloat() * this.width * 2.0F) - (double)this.width, this.posY + 0.5D + (double)(this.rand.nextFloat() * this.height), this.posZ + (double)(this.rand.nextFloat() * this.width * 2.0F) - (double)this.width, 0.0D, 0.0D, 0.0D);
                    }

                    if (this.breedCounter == 60) {
                        // If createChild returns null, nothing is reset, and because the counter
                        // moves past 60 the equality check does not fire again until the counter
                        // is reset to 0.
                        this.spawnChild((BreedableAnimal)entity);
                    }
                } else {
                    this.breedCounter = 0;
                }
            } else {
                this.breedCounter = 0;
                this.target = null;
            }
        }
    }

    /**
     * Parents get age 6000, so processInteract, which needs age 0, cannot restart love, and the
     * child gets -24000. Love, courtship and target state on both sides is cleared before the
     * child is spawned at this animal's position.
     */
    private void spawnChild(BreedableAnimal partner) {
        BreedableAnimal child = this.createChild(partner);

        if (child != null) {
            this.setAge(6000);
            partner.setAge(6000);
            this.inLoveTime = 0;
            this.breedCounter = 0;
            this.target = null;
            partner.target = null;
            partner.breedCounter = 0;
            partner.inLoveTime = 0;
            child.setAge(-24000);
            child.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);

            for (int i = 0; i < 7; ++i) {
                double velX = rand.nextGaussian() * 0.02D;
                double velY = rand.nextGaussian() * 0.02D;
                double velZ = rand.nextGaussian() * 0.02D;
                this.worldObj.spawnParticle("heart", this.posX + (double)(rand.nextFloat() * this.width * 2.0F) - (double)this.width, this.posY + 0.5D + (double)(rand.nextFloat() * this.height), this.posZ + (double)(rand.nextFloat() * this.width * 2.0F) - (double)this.width, velX, velY, velZ);
            }

            this.worldObj.spawnEntity(child);
        }
    }

    /**
     * Subclasses return the offspring to spawn, or null, which cancels the birth.
     */
    public abstract BreedableAnimal createChild(BreedableAnimal partner);

    @Override
    public boolean attackEntityFrom(DamageSource damagesource, int d) {
            // While sprintTicks is above 0, findTarget returns null, so a hurt animal drops its
            // target, seeks no new one and loses its love.
            this.sprintTicks = 60;
            this.target = null;
            this.inLoveTime = 0;
            return super.attackEntityFrom(damagesource, d);
    }
    
    @Override
    public float getBlockPathWeight(int x, int y, int z) {
        // Grass under the block scores 10; elsewhere the score is brightness minus 0.5, so paths
        // favour grass.
        return this.worldObj.getBlockId(x, y - 1, z) == Block.grass.blockID ? 10.0F : this.worldObj.getLightBrightnessFloat(x, y, z) - 0.5F;
    }

    @Override
    public void writeEntityToNBT(CompoundTag tag) {
        super.writeEntityToNBT(tag);
        tag.putInt("InLove", this.inLoveTime);
    }

    @Override
    public void readEntityFromNBT(CompoundTag tag) {
        super.readEntityFromNBT(tag);
        this.inLoveTime = tag.getInt("InLove");
    }

    @Override
    protected Entity findTarget() {
        // Each search uses the bounding box grown by 8 on every axis and returns the first match.
        // In love, it looks for another same-class animal in love; at age 0, a player holding a
        // breeding item; at positive age, a same-class animal with negative age. Negative age
        // without love finds nothing.
        if(this.sprintTicks > 0)return null;
        float overrange = 8.0F;
        Iterator iterator;
        BreedableAnimal animal;
        EntityPlayer player;

        if (this.inLoveTime > 0) {
            iterator = this.worldObj.getEntitiesOfClassInAABB(this.getClass(), this.boundingBox.expand(overrange, overrange, overrange)).iterator();

            while (iterator.hasNext()) {
                animal = (BreedableAnimal)iterator.next();

                if (animal != this && animal.inLoveTime > 0) {
                    return animal;
                }
            }
        } else if (this.getAge() == 0) {
            iterator = this.worldObj.getEntitiesOfClassInAABB(EntityPlayer.class, this.boundingBox.expand(overrange, overrange, overrange)).iterator();

            while (iterator.hasNext()) {
                player = (EntityPlayer)iterator.next();

                if (player.getHeldItem() != null && this.isBreedingItem(player.getHeldItem())) {
                    return player;
                }
            }
        } else if (this.getAge() > 0) {
            iterator = this.worldObj.getEntitiesOfClassInAABB(this.getClass(), this.boundingBox.expand(overrange, overrange, overrange)).iterator();

            while (iterator.hasNext()) {
                animal = (BreedableAnimal)iterator.next();

                if (animal != this && animal.getAge() < 0) {
                    return animal;
                }
            }
        }

        return null;
    }

    @Override
    public boolean canSpawnHere() {
        int x = MathHelper.floor(this.posX);
        int y = MathHelper.floor(this.boundingBox.minY);
        int z = MathHelper.floor(this.posZ);
        // Requires grass under the feet block and block light above 8 before the base checks run.
        return this.worldObj.getBlockId(x, y - 1, z) == Block.grass.blockID && this.worldObj.getBlockLightValue(x, y, z) > 8 && super.canSpawnHere();
    }

    @Override
    public int getSpawnWeight() {
        return 120;
    }

    @Override
    protected boolean canDespawn() {
        return false;
    }

    @Override
    protected int getExperienceValue(EntityPlayer player) {
        // nextInt(3) yields 0 to 2, so the drop is 1 to 3 experience.
        return 1 + this.worldObj.random.nextInt(3);
    }

    public boolean isBreedingItem(ItemStack2 stack) {
        // Dereferences the stack directly, so callers check for null first, as the callers here
        // do.
        return stack.itemId == Items.wheat.id;
    }

    @Override
    public boolean processInteract(EntityPlayer player) {
        ItemStack2 heldStack = player.inventory.getCurrentItem();

        // Only age-0 animals accept food. Outside creative mode one item is taken from the held
        // stack and the slot is emptied at 0; then love starts at 600 and the current target is
        // dropped.
        if (heldStack != null && this.isBreedingItem(heldStack) && this.getAge() == 0) {
            if (!player.capabilities.isCreativeMode) {
                --heldStack.stackSize;

                if (heldStack.stackSize <= 0) {
                    player.inventory.setStack(player.inventory.currentItem, (ItemStack2)null);
                }
            }

            this.inLoveTime = 600;
            this.target = null;

            for (int i = 0; i < 7; ++i) {
                double velX = rand.nextGaussian() * 0.02D;
                double velY = rand.nextGaussian() * 0.02D;
                double velZ = rand.nextGaussian() * 0.02D;
                this.worldObj.spawnParticle("heart", this.posX + (double)(rand.nextFloat() * this.width * 2.0F) - (double)this.width, this.posY + 0.5D + (double)(rand.nextFloat() * this.height), this.posZ + (double)(rand.nextFloat() * this.width * 2.0F) - (double)this.width, velX, velY, velZ);
            }

            return true;
        } else {
            return super.processInteract(player);
        }
    }

    public boolean isInLove() {
        return this.inLoveTime > 0;
    }

    public void resetInLove() {
        this.inLoveTime = 0;
    }

    public boolean canMateWith(BreedableAnimal other) {
        // False for itself or for a different runtime class; otherwise both animals must be in
        // love.
        return other == this ? false : (other.getClass() != this.getClass() ? false : this.isInLove() && other.isInLove());
    }
}
