// Stand-in for the game's cave spider mob.
package unnamed;

public class CaveSpider extends HostileMob {
    public CaveSpider(World world) {
        super(world);
    }
}
