// Stand-in for the game's hostile mob that can block a chest by sitting on it.
package unnamed;

public class EntityMob extends HostileMob {
    public EntityMob(World world) {
        super(world);
    }

    public boolean isBlockingChest() {
        return false;
    }
}
