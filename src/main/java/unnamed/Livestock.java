/*
 * Per-tick wandering and chasing AI for a living entity, driven by updateEntityActionState. Each
 * tick it counts down sprintTicks, asks subclasses through shouldAvoid and findTarget whether to
 * flee and whom to seek, refreshes the shared path toward the target or to a strollAround spot,
 * then steers along that path by setting yaw, forward and strafe movement and jump flags.
 * Subclasses tune it through those hooks, getBlockPathWeight, which also gates spawning, and
 * hasFixedSpeed.
 */
package unnamed;

public abstract class Livestock extends EntityLivingBase {

    private Path path;
    protected Entity target;
    protected boolean avoiding = false;
    protected int sprintTicks = 0;

    public Livestock(World world) {
        super(world);
    }

    protected boolean shouldAvoid() {
        return false;
    }

    @Override
    protected void updateEntityActionState() {
        worldObj.profiler.startSection("ai");

        if (sprintTicks > 0) {
            sprintTicks--;
        }

        avoiding = shouldAvoid();
        final float f = 16;
        // A new target gets a path at once; a live one only triggers onTargetNear while visible; a
        // dead one is dropped so a fresh target is sought next tick.
        if (target == null) {
            target = findTarget();
            if (target != null) {
                path = worldObj.getPathToEntity(this, target, f, true, false, false, true);
            }
        } else if (target.isEntityAlive()) {
            float f1 = target.getDistanceToEntity(this);
            if (canEntityBeSeen(target)) {
                onTargetNear(target, f1);
            }
        } else {
            target = null;
        }
        worldObj.profiler.endSection();

        // While not avoiding, a target's path is rebuilt when missing and otherwise with a 1 in 20
        // chance, so it tracks a moving target. Failing that, strolling needs entityAge under 100
        // and is triggered by a 1 in 180 draw made only while there is no path, a 1 in 120 draw,
        // or active sprint.
        if (!avoiding && target != null && (path == null || rand.nextInt(20) == 0)) {
            path = worldObj.getPathToEntity(this, target, f, true, false, false, true);
        } else if (!avoiding && (path == null && rand.nextInt(180) == 0 || rand.nextInt(120) == 0 || sprintTicks > 0) && entityAge < 100) {
            strollAround();
        }

        int entityBlockY = MathHelper.floor(boundingBox.minY + 0.5D);
        boolean inWater = isInWater();
        boolean inLava = isInLava();

        rotationPitch = 0;

        // One tick in 100 the path is ignored and the base behaviour runs instead, which also
        // discards the path.
        if (path != null && rand.nextInt(100) != 0) {
            worldObj.profiler.startSection("followpath");
            Vec32 nextPos = path.getPosition(this);
            double speed = (double)(width * 2.0F);
            do {
                // Waypoints within width*2 horizontally are skipped; passing the waypoint's own y
                // keeps height out of this distance.
                if (nextPos == null || nextPos.distanceSqTo(posX, nextPos.y, posZ) >= speed * speed) {
                    break;
                }

                path.advance();

                if (path.isDone()) {
                    nextPos = null;
                    path = null;
                    break;
                } else {
                    nextPos = path.getPosition(this);
                }
            } while (true);

            isJumping = false;

            if (nextPos != null) {
                double targetX = (double)nextPos.x - posX;
                double targetZ = (double)nextPos.z - posZ;
                double targetY = (double)nextPos.y - (double)entityBlockY;
                // Heading error to the waypoint in degrees, wrapped into [-180, 180) and then
                // clamped to 30 per tick, so a 90 degree turn takes three ticks.
                float f3 = MathHelper.wrapDegrees((float)(Math.atan2(targetZ, targetX) * 180.0D / Math.PI) - 90.0F - rotationYaw);

                moveForward = moveSpeed;

                if (f3 > 30.0F) {
                    f3 = 30.0F;
                }

                if (f3 < -30.0F) {
                    f3 = -30.0F;
                }

                rotationYaw += f3;

                // face the target while keeping the movement direction along the path
                if (avoiding && target != null) {
                    targetX = target.posX - posX;
                    targetZ = target.posZ - posZ;

                    float f2_ = rotationYaw;
                    rotationYaw = (float) (Math.atan2(targetZ, targetX) * 180.0 / Math.PI) - 90;
                    // The path heading minus the new facing, plus 90 degrees, in radians; its sine
                    // and cosine split moveForward into strafe and forward parts whose combined
                    // speed is unchanged.
                    float f3_ = (f2_ - rotationYaw + 90) * 3.1415927F / 180F;
                    moveStrafing = -MathHelper.sin(f3_) * moveForward * 1.0F;
                    moveForward = MathHelper.cos(f3_) * moveForward * 1.0F;
                }

                if (targetY > 0.0D) {
                    isJumping = true;
                }
            }

            if (target != null) {
                faceEntity(target, 30F, 30F);
            }

            // Inside this branch hasPath is false only when the loop above cleared a finished path
            // this tick.
            if (isCollidedHorizontally && !hasPath()) {
                isJumping = true;
            }

            if (rand.nextFloat() < 0.8F && (inWater || inLava)) {
                isJumping = true;
            }

            worldObj.profiler.endSection();
        } else {
            super.updateEntityActionState();
            path = null;
        }
    }

    protected void strollAround() {
        worldObj.profiler.startSection("stroll");
        int x = -1;
        int y = -1;
        int z = -1;
        float weight = -99999.0F;
        boolean acceptable = false;

        // Ten random spots within 6 blocks horizontally and 3 vertically are scored; the highest
        // weight wins and ties keep the earlier spot, so with the default weight of 0 the first
        // sample is used.
        for (int attempt = 0; attempt < 10; ++attempt) {
            int dx = MathHelper.floor(posX + (double)rand.nextInt(13) - 6.0D);
            int dy = MathHelper.floor(posY + (double)rand.nextInt(7) - 3.0D);
            int dz = MathHelper.floor(posZ + (double)rand.nextInt(13) - 6.0D);
            float dweight = getBlockPathWeight(dx, dy, dz);

            if (dweight > weight) {
                weight = dweight;
                x = dx;
                y = dy;
                z = dz;
                acceptable = true;
            }
        }

        if (acceptable) {
            path = worldObj.getPathToPosition(this, x, y, z, 10.0F, true, false, false, true);
        }
        worldObj.profiler.endSection();
    }

    protected void onTargetNear(Entity target, float dist) {}

    public float getBlockPathWeight(int x, int y, int z) {
        return 0.0F;
    }

    protected Entity findTarget() {
        return null;
    }

    @Override
    public boolean canSpawnHere() {
        int x = MathHelper.floor(posX);
        int y = MathHelper.floor(boundingBox.minY);
        int z = MathHelper.floor(posZ);
        // A negative path weight at the entity's feet forbids spawning there.
        return super.canSpawnHere() && getBlockPathWeight(x, y, z) >= 0.0F;
    }

    public boolean hasPath() {
        return path != null;
    }

    public void setPath(Path Path) {
        path = Path;
    }

    public Entity getTarget() {
        return target;
    }

    public void setTarget(Entity entity) {
        this.target = entity;
    }

    @Override
    protected float getMoveSpeed() {
        // Fixed-speed mobs always report 1, ignoring both the base speed and sprint doubling.
        if (hasFixedSpeed()) return 1;
        float speed = super.getMoveSpeed();
        if (sprintTicks > 0) {
            speed *= 2.0F;
        }
        return speed;
    }

    /** Whether sprinting leaves this mob's speed unchanged. */
    protected boolean hasFixedSpeed() {
        return false;
    }
}
