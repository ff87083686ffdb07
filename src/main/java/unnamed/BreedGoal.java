/*
 * Brings two animals of the same class that are in love together and spawns a child. canUse picks
 * a mate, and tick walks and looks toward it for 60 ticks. At tick 60 spawnBaby runs, after which
 * canContinueToUse fails and stop clears the partner and counter.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class BreedGoal extends Goal {
    private BreedableAnimal animal;
    World level;
    private BreedableAnimal partner;
    int breedTicks = 0;
    float speed;

    public BreedGoal(BreedableAnimal animal, float speed) {
        this.animal = animal;
        this.level = animal.worldObj;
        this.speed = speed;
        // Sets flag value 3 on the goal; the same value is used by RangedAttackGoal.
        this.setFlags(3);
    }

    @Override
    public boolean canUse() {
        if (!this.animal.isInLove()) {
            return false;
        } else {
            // The mate is chosen anew on every canUse check and kept in partner for tick and
            // canContinueToUse.
            this.partner = this.findMate();
            return this.partner != null;
        }
    }

    @Override
    public boolean canContinueToUse() {
        // Once breedTicks hits 60 in tick, this returns false, so the goal runs for at most 60
        // ticks.
        return this.partner.isEntityAlive() && this.partner.isInLove() && this.breedTicks < 60;
    }

    @Override
    public void stop() {
        this.partner = null;
        this.breedTicks = 0;
    }

    @Override
    public void tick() {
        this.animal.getLookHelper().setLookAt(this.partner, 10.0F, this.animal.getVerticalFaceSpeed());
        this.animal.getNavigator().moveTo(this.partner, this.speed);
        ++this.breedTicks;
        if (this.breedTicks == 60) {
            this.spawnBaby();
        }

    }

    private BreedableAnimal findMate() {
        float range = 8.0F;
        // Searches a box grown by 8 blocks on each axis, limited to the exact runtime class of
        // this animal.
        List<Entity> nearby = this.level.getEntitiesOfClassInAABB(this.animal.getClass(), this.animal.boundingBox.expand((double)range, (double)range, (double)range));
        Iterator<Entity> iterator = nearby.iterator();

        BreedableAnimal candidate;
        // Returns the first entity in list order that canMateWith accepts, or null when none does
        // or the list is empty.
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            candidate = (BreedableAnimal)iterator.next();
        } while(!this.animal.canMateWith(candidate));

        return candidate;
    }

    private void spawnBaby() {
        BreedableAnimal child;
        // If createChild returns null, nothing changes; the goal still ends because breedTicks has
        // reached 60.
        if ((child = this.animal.createChild(this.partner)) != null) {
            // Both parents get age 6000 and leave love mode, while the child starts at age -24000.
            this.animal.setAge(6000);
            this.partner.setAge(6000);
            this.animal.resetInLove();
            this.partner.resetInLove();
            child.setAge(-24000);
            child.setLocationAndAngles(this.animal.posX, this.animal.posY, this.animal.posZ, 0.0F, 0.0F);
            this.level.spawnEntity(child);
            Random random = this.animal.getRandom();

            // Seven heart particles with small Gaussian speeds, placed within one width of the
            // parent horizontally and up to its height above posY + 0.5.
            for(int i = 0; i < 7; ++i) {
                double dx = random.nextGaussian() * 0.02D;
                double dy = random.nextGaussian() * 0.02D;
                double dz = random.nextGaussian() * 0.02D;
                this.level.spawnParticle("heart", this.animal.posX + (double)(random.nextFloat() * this.animal.width * 2.0F) - (double)this.animal.width, this.animal.posY + 0.5D + (double)(random.nextFloat() * this.animal.height), this.animal.posZ + (double)(random.nextFloat() * this.animal.width * 2.0F) - (double)this.animal.width, dx, dy, dz);
            }
        }

    }
}
