/*
 * Base for livestock animals: it overrides fall-distance propagation with an empty body, reports
 * "none" for the ambient, hurt and death sounds, gives spawn weight 120 and refuses despawning.
 */
package unnamed;

public abstract class AbstractAnimalMob extends Livestock implements Animal  {
    public AbstractAnimalMob(World world) {
        super(world);
    }

    @Override
    protected void propagateFallDistance(float f){}

    @Override
    protected String getAmbientSound() {
        return "none";
    }

    @Override
    protected String getHurtSound() {
        return "none";
    }

    @Override
    protected String getDeathSound() {
        return "none";
    }

    @Override
    public int getSpawnWeight() {
        return 120;
    }

    @Override
    protected boolean canDespawn() {
        return false;
    }
}
