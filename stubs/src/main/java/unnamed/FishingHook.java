// Stand-in for the game's fishing hook cast by a rod.
package unnamed;

public class FishingHook extends Entity {
    public FishingHook(World world) {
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

    public EntityPlayer angler;

    public FishingHook(World world, EntityPlayer angler) {
        this(world);
        this.angler = angler;
        setLocationAndAngles(angler.posX, angler.posY + (double)angler.getEyeHeight(), angler.posZ, angler.rotationYaw, angler.rotationPitch);
    }

    /** Pulls the hook in and gives back the damage the rod takes: none here. */
    public int reelIn() {
        return 0;
    }
}
