/*
 * Shared base for mobs that breathe underwater, may despawn, and spawn only where no entity
 * overlaps their bounding box.
 */
package unnamed;

public abstract class AquaticMob extends Livestock implements Animal {

    public AquaticMob(World world) {
        super(world);
    }

    @Override
    public boolean canBreatheUnderwater() {
        return true;
    }

    @Override
    public boolean canSpawnHere() {
        return worldObj.checkNoEntityCollision(boundingBox);
    }

    @Override
    public int getSpawnWeight() {
        return 120;
    }

    @Override
    protected boolean canDespawn() {
        return true;
    }

    @Override
    protected int getExperienceValue(EntityPlayer player) {
        // nextInt(3) yields 0 to 2, so each kill gives 1 to 3 experience.
        return 1 + worldObj.random.nextInt(3);
    }
}
