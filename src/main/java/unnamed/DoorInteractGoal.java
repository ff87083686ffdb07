/*
 * Base goal for mobs that meet a wooden door on their path. canUse finds the door from the mob's
 * path or current position and stores its block coordinates. start records the horizontal offset
 * from the mob to the door centre. tick ends the goal once that offset has flipped direction.
 * Subclasses read the protected door fields.
 */
package unnamed;

public abstract class DoorInteractGoal extends Goal {
    protected EntityLivingBase mob;
    protected int doorX;
    protected int doorY;
    protected int doorZ;
    protected DoorBlock doorBlock;
    boolean finished;
    float offsetX;
    float offsetZ;

    public DoorInteractGoal(EntityLivingBase mob) {
        this.mob = mob;
    }

    @Override
    public boolean canUse() {
        // Only a mob that bumped into something sideways looks for a door.
        if (!this.mob.isCollidedHorizontally) {
            return false;
        } else {
            PathNavigator navigation = this.mob.getNavigator();
            Path path = navigation.getPath();
            // Needs a path still in progress and the navigator's isCanSwim flag to be true.
            if (path != null && !path.isDone() && navigation.isCanSwim()) {
                // Scans points from the start of the path to two past the current index, capped at
                // its length; the door is looked for one block above each point.
                for(int i = 0; i < Math.min(path.getIndex() + 2, path.getLength()); ++i) {
                    PathPoint point = path.getPoint(i);
                    this.doorX = point.x;
                    this.doorY = point.y + 1;
                    this.doorZ = point.z;
                    // Uses the mob's own Y, so only horizontal distance counts: within 1.5 blocks
                    // (squared 2.25).
                    if (this.mob.getDistanceSq((double)this.doorX, this.mob.posY, (double)this.doorZ) <= 2.25D) {
                        this.doorBlock = this.findDoor(this.doorX, this.doorY, this.doorZ);
                        if (this.doorBlock != null) {
                            return true;
                        }
                    }
                }

                // When no path point gives a door, the block one above the mob's feet is tried
                // instead.
                this.doorX = MathHelper.floor(this.mob.posX);
                this.doorY = MathHelper.floor(this.mob.posY + 1.0D);
                this.doorZ = MathHelper.floor(this.mob.posZ);
                this.doorBlock = this.findDoor(this.doorX, this.doorY, this.doorZ);
                return this.doorBlock != null;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean canContinueToUse() {
        return !this.finished;
    }

    @Override
    public void start() {
        this.finished = false;
        this.offsetX = (float)((double)((float)this.doorX + 0.5F) - this.mob.posX);
        this.offsetZ = (float)((double)((float)this.doorZ + 0.5F) - this.mob.posZ);
    }

    @Override
    public void tick() {
        // Offset from the mob to the centre of the door block, recomputed each tick and compared
        // with the one stored by start.
        float deltaX = (float)((double)((float)this.doorX + 0.5F) - this.mob.posX);
        float deltaZ = (float)((double)((float)this.doorZ + 0.5F) - this.mob.posZ);
        // A negative dot product means the mob has passed the door
        float dot = this.offsetX * deltaX + this.offsetZ * deltaZ;
        if (dot < 0.0F) {
            this.finished = true;
        }

    }

    private DoorBlock findDoor(int x, int y, int z) {
        int blockId = this.mob.worldObj.getBlockId(x, y, z);
        // Only wooden doors match; any other block id gives null.
        return blockId == Block.doorWood.blockID ? (DoorBlock)Block.blocksList[blockId] : null;
    }
}
