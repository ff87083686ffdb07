// Stand-in for the game's experience orb: carries an experience amount.
package unnamed;

public class EntityXPOrb extends Entity {
    public int age;
    private int xpValue;

    public EntityXPOrb(World world) {
        super(world);
        setSize(0.5F, 0.5F);
    }

    public EntityXPOrb(World world, double x, double y, double z, int xpValue) {
        this(world);
        setPosition(x, y, z);
        this.xpValue = xpValue;
    }

    public int getXpValue() {
        return xpValue;
    }

    public int getIconIndex() {
        return 0;
    }

    /** The amount one orb takes from the given total: here the whole of it, in one orb. */
    public static int getXPSplit(int amount) {
        // The game instead returns the largest fixed orb size not above the total.
        return amount;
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
}
