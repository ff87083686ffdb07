/*
 * Invisible emitter. For 8 ticks it spawns six "largeexplode" particles per tick, passing
 * elapsed/lifetime (0, 0.125 ... 0.875) as the first velocity argument, then dies.
 */
package unnamed;

public class ParticleExplosionHuge extends Particle {

	private int elapsedTicks;
	private int lifetimeTicks;

	public ParticleExplosionHuge(World worldObj, double x, double y, double z, double v0, double v1, double v2) {
		super(worldObj, x, y, z, 0.0D, 0.0D, 0.0D);
		elapsedTicks = 0;
		lifetimeTicks = 0;
		lifetimeTicks = 8;
	}

	@Override
	public void render(Tessellator tess1, float partialTicks, float rotX, float rotZ, float rotYZ,
			float rotXY, float rotXZ) {
	}

	@Override
	public void onUpdate() {
		// Spawns large explosion particles around this point each tick
		for(int k = 0; k < 6; k++) {
			// The difference of two uniform values gives offsets in (-4, 4), clustered near the
			// centre.
			double spawnX = posX + (rand.nextDouble() - rand.nextDouble()) * 4D;
			double spawnY = posY + (rand.nextDouble() - rand.nextDouble()) * 4D;
			double spawnZ = posZ + (rand.nextDouble() - rand.nextDouble()) * 4D;
			worldObj.spawnParticle("largeexplode", spawnX, spawnY, spawnZ, (float) elapsedTicks / (float) lifetimeTicks, 0.0D, 0.0D);
		}
		elapsedTicks++;
		if(elapsedTicks == lifetimeTicks) {
			setDead();
		}
	}

	@Override
	public int getRenderType() {
		return 1;
	}
}
