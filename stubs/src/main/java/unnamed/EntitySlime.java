// Stand-in for the game's slime mob that squishes as it hops.
package unnamed;

public class EntitySlime extends Livestock {
    public EntitySlime(World world) {
        super(world);
    }

    public float squishFactor;
    public float prevSquishFactor;
}
