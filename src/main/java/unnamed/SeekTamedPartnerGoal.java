/*
 * Sends a child animal (negative age) toward the nearest non-child of the exact same class within
 * 8 blocks horizontally and 4 vertically. It starts only if that animal is at least 3 blocks away
 * and keeps going while the partner lives and stays between 3 and 16 blocks away. No flags are
 * set, so the mask stays 0 and the goal never clashes with others.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class SeekTamedPartnerGoal extends Goal {
    BreedableAnimal self;
    BreedableAnimal partner;
    float speed;
    private int timer;

    public SeekTamedPartnerGoal(BreedableAnimal self, float speed) {
        this.self = self;
        this.speed = speed;
    }

    @Override
    public boolean canUse() {
        if(this.self.getAge() >= 0) {
            return false;
        } else {
            // Uses getClass(), so subclasses and superclasses are not candidates.
            List candidates = this.self.worldObj.getEntitiesOfClassInAABB(this.self.getClass(), this.self.boundingBox.expand(8.0D, 4.0D, 8.0D));
            BreedableAnimal nearest = null;
            double nearestDistance = Double.MAX_VALUE;
            Iterator iterator = candidates.iterator();

            while(iterator.hasNext()) {
                BreedableAnimal candidate = (BreedableAnimal)iterator.next();
                // Children are skipped, which also excludes self.
                if(candidate.getAge() >= 0) {
                    double distance = this.self.getDistanceSqToEntity(candidate);
                    // Ties go to the later candidate because of <=.
                    if(distance <= nearestDistance) {
                        nearestDistance = distance;
                        nearest = candidate;
                    }
                }
            }

            if(nearest == null) {
                return false;
            } else if(nearestDistance < 9.0D) {
                return false;
            } else {
                this.partner = nearest;
                return true;
            }
        }
    }

    @Override
    public boolean canContinueToUse() {
        if(!this.partner.isEntityAlive()) {
            return false;
        } else {
            double distance = this.self.getDistanceSqToEntity(this.partner);
            // 256 is 16 blocks squared.
            return distance >= 9.0D && distance <= 256.0D;
        }
    }

    @Override
    public void start() {
        this.timer = 0;
    }

    @Override
    public void stop() {
        this.partner = null;
    }

    @Override
    public void tick() {
        --this.timer;
        if(this.timer <= 0) {
            // Repaths every 10 ticks; start() zeroes the timer so the first tick paths at once.
            this.timer = 10;
            this.self.getNavigator().moveTo(this.partner, this.speed);
        }

    }
}
