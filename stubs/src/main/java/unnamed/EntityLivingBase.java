// Stand-in for the game's living entity: health, movement input and the rest living things share.
package unnamed;

public abstract class EntityLivingBase extends Entity {
    public EntityLivingBase(World world) {
        super(world);
    }
}
