/*
 * Spawn categories, each pairing a base entity class with a spawn limit, the Material it lives in
 * and a peaceful flag.
 */
package unnamed;

public enum CreatureType {

	monster(SpawnRules.class, 70, Material.air, false),
	creature(Animal.class, 15, Material.air, true), 
	waterCreature(AquaticMob.class, 5, Material.water, true);
			
	private final Class entityClass;
	private final int spawnLimit;
	private final Material material;
	private final boolean peaceful;
		
	/**
	 * values() already returns a new array on each call, so the clone gives callers one more
	 * independent copy.
	 */
	public static CreatureType[] copyValues() {
		return (CreatureType[]) values().clone();
    }	
	
	private CreatureType(Class entityClass, int spawnLimit, Material material, boolean peaceful) {
		this.entityClass = entityClass;
		this.spawnLimit = spawnLimit;
		this.material = material;
		this.peaceful = peaceful;
	}
	
	public Class getEntityClass() {
		return entityClass;
	}

	public int getSpawnLimit() {
		return spawnLimit;
	}

	public Material getMaterial() {
		return material;
	}

	public boolean isPeaceful() {
		return peaceful;
	}	
		
}
