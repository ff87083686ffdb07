// Stand-in for the game's player entity: user name, inventory and abilities.
package unnamed;

public abstract class EntityPlayer extends EntityLivingBase {
    public EntityPlayer(World world) {
        super(world);
    }
}
