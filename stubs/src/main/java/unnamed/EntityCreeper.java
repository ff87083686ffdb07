// Stand-in for the game's creeper: a hostile mob that swells before it explodes.
package unnamed;

public class EntityCreeper extends HostileMob {
    public EntityCreeper(World world) {
        super(world);
    }

    private int swellDirection = -1;
    private int revengeTimer;

    public int getRevengeTimer() {
        return revengeTimer;
    }

    public void setSwellDirection(int direction) {
        this.swellDirection = direction;
    }

    public int creeperAge;
    private boolean powered;

    public boolean getPowered() {
        return powered;
    }

    public float getFlashIntensity(float partialTicks) {
        // Always 0 here, while the game raises it as the fuse burns.
        return 0.0F;
    }
}
