// Stand-in for the game's entity placed by an item, carrying an entity id.
package unnamed;

public class EntityPlaceable extends Entity {
    public EntityPlaceable(World world) {
        super(world);
    }

    @Override
    protected void entityInit() {
    }

    @Override
    protected void readEntityFromNBT(CompoundTag tag) {
    }

    @Override
    protected void writeEntityToNBT(CompoundTag tag) {
    }

    public int placedEntityId;

    public EntityPlaceable(World world, double x, double y, double z, int placedEntityId) {
        this(world);
        setPosition(x, y, z);
        this.placedEntityId = placedEntityId;
    }
}
