// Stand-in for the game's boat entity.
package unnamed;

public class EntityBoat extends Entity {
    public EntityBoat(World world) {
        super(world);
        setSize(1.5F, 0.6F);
    }

    public EntityBoat(World world, double x, double y, double z) {
        this(world);
        setPosition(x, y, z);
        prevPosX = x;
        prevPosY = y;
        prevPosZ = z;
    }

    /**
     * No watched values are added here, unlike the game's boat.
     */
    @Override
    protected void entityInit() {
    }

    @Override
    protected void readEntityFromNBT(CompoundTag tag) {
    }

    @Override
    protected void writeEntityToNBT(CompoundTag tag) {
    }
}
