// Stand-in for the game's critical-hit particle emitter: a particle at the hit entity, remembering the particle name (nothing is drawn).
package unnamed;

public class CritParticle extends Particle {
    public final Entity target;
    public final String particleName;

    public CritParticle(World world, Entity target) {
        this(world, target, "crit");
    }

    public CritParticle(World world, Entity target, String particleName) {
        super(world, target.posX, target.boundingBox.minY + target.height / 2.0F, target.posZ, target.motionX, target.motionY, target.motionZ);
        this.target = target;
        this.particleName = particleName;
    }
}
