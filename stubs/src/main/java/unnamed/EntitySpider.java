// Stand-in for the game's spider mob.
package unnamed;

public class EntitySpider extends HostileMob {
    public EntitySpider(World world) {
        super(world);
    }
}
