// Stand-in for the game's entity made from an entity id (placed by a dispenser): keeps the id, position and motion.
package unnamed;

public class EntityFromId extends Entity {
    public int entityTypeId;

    public EntityFromId(World world) {
        super(world);
    }

    public EntityFromId(World world, double x, double y, double z, int entityTypeId) {
        super(world);
        this.entityTypeId = entityTypeId;
        setPosition(x, y, z);
    }

    @Override
    protected void entityInit() {
    }

    @Override
    protected void readEntityFromNBT(CompoundTag tag) {
        entityTypeId = tag.getInt("EntityId");
    }

    @Override
    protected void writeEntityToNBT(CompoundTag tag) {
        tag.putInt("EntityId", entityTypeId);
    }
}
