// Stand-in for the game's squid as the squid renderer sees it.
package unnamed;

public class EntitySquid extends AquaticMob {
    public EntitySquid(World world) {
        super(world);
    }

    public float tentacleAngle;
    public float prevTentacleAngle;
    public float squidScale;
    public float prevSquidScale;
}
