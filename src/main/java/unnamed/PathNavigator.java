/*
 * Follows a path for one entity. createPath asks the world for a route using the door, swim,
 * door-breaking and danger flags, and setPath stores the result. Each tick call advances the
 * path's index and passes the next position and the speed to the entity's move helper. Index
 * updates run only while the entity is on the ground, or in water or lava when
 * canPathThroughDanger is set. setPath and pruneNodes share ticks, lastRecalcTick and lastPos to
 * spot an entity that stays in place, and they drop the path when it does.
 */
package unnamed;

public class PathNavigator
{
    private EntityLivingBase entity;
    private World world;
    private Path path;
    private float speed;
    private float followRange;
    /**
     * When true, setPath cuts each new path short of its first node open to the sky, provided the
     * entity itself stands under cover.
     */
    private boolean trimOnRecalc = false;
    private int ticks;
    private int lastRecalcTick;
    private Vec32 lastPos = Vec32.create(0.0, 0.0, 0.0);
    private boolean openDoors = true;
    private boolean canSwim = false;
    private boolean breakDoors = false;
    private boolean canPathThroughDanger = false;

    public PathNavigator(EntityLivingBase entity, World world, float followRange)
    {
        this.entity = entity;
        this.world = world;
        this.followRange = followRange;
    }

    public void setBreakDoors(boolean breakDoors) {this.breakDoors = breakDoors;}
    public boolean isBreakDoors() { return this.breakDoors; }
    public void setCanSwim(boolean canSwim) { this.canSwim = canSwim; }
    public void setOpenDoors(boolean openDoors) { this.openDoors = openDoors; }
    public boolean isCanSwim() { return this.canSwim; }
    public void setTrimPath(boolean trim) { this.trimOnRecalc = trim; }
    public void setSpeed(float speed) { this.speed = speed; }
    public void setCanPathThroughDanger(boolean canPathThroughDanger) { this.canPathThroughDanger = canPathThroughDanger; }
    private boolean avoidsWater = false;
    public void setAvoidsWater(boolean avoidsWater) { this.avoidsWater = avoidsWater; }

    public Path createPath(double x, double y, double z)
    {
        if (!this.canUpdatePath())
        {
            return null;
        }
        else
        {
            // x and z are floored while y is truncated toward zero. So 2.7 becomes 2 on all three
            // axes, but -0.5 gives -1 for x or z and 0 for y.
            return this.world.getPathToPosition(this.entity, MathHelper.floor(x), (int)y, MathHelper.floor(z), this.followRange, this.openDoors, this.canSwim, this.breakDoors, this.canPathThroughDanger);
        }
    }

    public boolean moveTo(double x, double y, double z, float speed)
    {
        Path newPath = this.createPath(MathHelper.floor(x), (int)y, MathHelper.floor(z));
        return this.setPath(newPath, speed);
    }

    public Path createPath(EntityLivingBase target)
    {
        return !this.canUpdatePath() ? null : this.world.getPathToEntity(this.entity, target, this.followRange, this.openDoors, this.canSwim, this.breakDoors, this.canPathThroughDanger);
    }

    public boolean moveTo(EntityLivingBase target, float speed)
    {
        Path newPath = this.createPath(target);
        // Unlike the coordinate form, which passes a null path to setPath and so clears the
        // current one, a null path here returns false and leaves the current path in place.
        return newPath != null ? this.setPath(newPath, speed) : false;
    }

    /**
     * Sets the path to the given path
     */
    public boolean setPath(Path newPath, float speed)
    {
        if (newPath == null)
        {
            this.path = null;
            return false;
        }
        else
        {
            // When the new path matches the current one, the current object stays in use with its
            // own state; otherwise the new one replaces it.
            if (!newPath.isSamePath(this.path))
            {
                this.path = newPath;
            }

            if (this.trimOnRecalc)
            {
                this.trimPath();
            }

            // An empty path stays stored but reports failure, and the speed and the stuck timer
            // are left unchanged.
            if (this.path.getLength() == 0)
            {
                return false;
            }
            else
            {
                this.speed = speed;
                Vec32 entityPos = this.getEntityPos();
                this.lastRecalcTick = this.ticks;
                this.lastPos.x = entityPos.x;
                this.lastPos.y = entityPos.y;
                this.lastPos.z = entityPos.z;
                return true;
            }
        }
    }

    public Path getPath()
    {
        return this.path;
    }

    public void tick()
    {
        ++this.ticks;

        if (!this.isDone())
        {
            // While airborne, and not in a liquid with danger pathing on, the index is not
            // advanced, but the entity still steers toward the current node.
            if (this.canUpdatePath())
            {
                this.pruneNodes();
            }

            // Checked again because pruneNodes may have moved the index to the end or cleared the
            // path.
            if (!this.isDone())
            {
                Vec32 target = this.path.getPosition(this.entity);

                if (target != null)
                {
                    this.entity.getMoveHelper().setWantedPosition(target.x, target.y, target.z, this.speed);
                }
            }
        }
    }

    /**
     * Works only on the stretch of nodes at the entity's own block height. It first moves the
     * index past nodes the entity is already touching, then jumps it to the farthest node
     * reachable in a straight line, and then runs the stuck check.
     */
    private void pruneNodes()
    {
        Vec32 entityPos = this.getEntityPos();
        int endIndex = this.path.getLength();

        // endIndex becomes the first node from the current index whose y differs from the entity's
        // block y. For example, with the entity at y 64 and nodes at 64, 64 and 65, only the first
        // two are considered.
        for (int i = this.path.getIndex(); i < this.path.getLength(); ++i)
        {
            if (this.path.getPoint(i).y != (int)entityPos.y)
            {
                endIndex = i;
                break;
            }
        }

        // A 0.6-wide entity gives 0.36, so a node counts as reached within 0.6 blocks.
        float widthSq = this.entity.width * this.entity.width;

        for (int index = this.path.getIndex(); index < endIndex; ++index)
        {
            if (entityPos.distanceSq(this.path.getPosition(this.entity, index)) < widthSq)
            {
                // Later matches overwrite earlier ones, so the index ends just past the last close
                // node in the stretch.
                this.path.setIndex(index + 1);
            }
        }

        // Probe box is the width plus one, truncated, by height + 1. For example, width 0.6 and
        // height 1.8 give 1 by 2 by 1, and isClearPath widens it by 2 on x and z for its first check.
        int sizeX = (int)(this.entity.width + 1.0F);
        int sizeY = (int)this.entity.height + 1;
        int sizeZ = sizeX;

        // Scans from the far end back, so the first clear line found is the farthest shortcut. If
        // none is clear, the index stays where the loop above left it.
        for (int index = endIndex - 1; index >= this.path.getIndex(); --index)
        {
            if (this.isClearPath(entityPos, this.path.getPosition(this.entity, index), sizeX, sizeY, sizeZ))
            {
                this.path.setIndex(index);
                break;
            }
        }

        // Drop the path when the entity has barely moved for 100 ticks
        if (this.ticks - this.lastRecalcTick > 100)
        {
            // This fires once ticks exceeds lastRecalcTick by more than 100. Since 2.25 is 1.5
            // squared, moving less than 1.5 blocks since lastPos clears the path. Either way, the
            // window restarts from here.
            if (entityPos.distanceSq(this.lastPos) < 2.25D)
            {
                this.clearPath();
            }

            this.lastRecalcTick = this.ticks;
            this.lastPos.x = entityPos.x;
            this.lastPos.y = entityPos.y;
            this.lastPos.z = entityPos.z;
        }
    }

    public boolean isDone()
    {
        return this.path == null || this.path.isDone();
    }

    public void clearPath()
    {
        this.path = null;
    }

    private Vec32 getEntityPos()
    {
        return Vec32.getPool().next(this.entity.posX, (double)this.getSafeY(), this.entity.posZ);
    }

    /**
     * In water with danger pathing on, it scans upward from the truncated minY through y to y+16.
     * It returns the first height that is neither still nor moving water, or the starting height
     * if all 17 are water. Otherwise it returns minY plus 0.5, truncated, so 64.4 gives 64 and
     * 64.6 gives 65.
     */
    private int getSafeY()
    {
        if (this.entity.isInWater() && this.canPathThroughDanger)
        {
            int y = (int)this.entity.boundingBox.minY;
            int blockId = this.world.getBlockId(MathHelper.floor(this.entity.posX), y, MathHelper.floor(this.entity.posZ));
            int steps = 0;

            do
            {
                if (blockId != Block.waterStill.blockID && blockId != Block.waterMoving.blockID)
                {
                    return y;
                }

                ++y;
                blockId = this.world.getBlockId(MathHelper.floor(this.entity.posX), y, MathHelper.floor(this.entity.posZ));
                ++steps;
            }
            while (steps <= 16);

            return (int)this.entity.boundingBox.minY;
        }
        else
        {
            return (int)(this.entity.boundingBox.minY + 0.5D);
        }
    }

    private boolean canUpdatePath()
    {
        return this.entity.onGround || this.canPathThroughDanger && this.isInLiquid();
    }

    private boolean isInLiquid()
    {
        return this.entity.isInWater() || this.entity.isInLava();
    }

    /**
     * Runs only if the entity's own column is not open to the sky. It then cuts the path before
     * its first sky-open node: if that node is at index 3, the length becomes 2, keeping nodes 0
     * and 1. If no node is open to the sky, the path is untouched.
     */
    private void trimPath()
    {
        if (!this.world.canSeeSky(MathHelper.floor(this.entity.posX), (int)(this.entity.boundingBox.minY + 0.5D), MathHelper.floor(this.entity.posZ)))
        {
            for (int i = 0; i < this.path.getLength(); ++i)
            {
                PathPoint node = this.path.getPoint(i);

                if (this.world.canSeeSky(node.x, node.y, node.z))
                {
                    this.path.setLength(i - 1);
                    return;
                }
            }
        }
    }

    /**
     * Returns true when a entity of specified size could safely walk in a straight line between the two points. Args:
     * from, to, sizeX, sizeY, sizeZ
     */
    private boolean isClearPath(Vec32 from, Vec32 to, int sizeX, int sizeY, int sizeZ)
    {
        int blockX = MathHelper.floor(from.x);
        int blockZ = MathHelper.floor(from.z);
        double dirX = to.x - from.x;
        double dirZ = to.z - from.z;
        double lengthSq = dirX * dirX + dirZ * dirZ;

        // Points less than 0.0001 blocks apart horizontally (1.0E-8 is that distance squared) give
        // no direction, so the line counts as not clear.
        if (lengthSq < 1.0E-8D)
        {
            return false;
        }
        else
        {
            double invLength = 1.0D / Math.sqrt(lengthSq);
            dirX *= invLength;
            dirZ *= invLength;
            // The starting block is checked with a footprint two blocks wider on x and z; the rest
            // of the walk uses the plain size.
            sizeX += 2;
            sizeZ += 2;

            if (!this.canPassArea(blockX, (int)from.y, blockZ, sizeX, sizeY, sizeZ, from, dirX, dirZ))
            {
                return false;
            }
            else
            {
                sizeX -= 2;
                sizeZ -= 2;
                // Grid walk along the ray. deltaX and deltaZ are the ray lengths across one whole
                // block on each axis, and nextX and nextZ are the lengths to the first x and z
                // boundary. For example, starting at x 10.25 heading +x with dirX 1 gives nextX
                // 0.75 and deltaX 1. A zero component gives an infinite value, so that axis is
                // never stepped.
                double deltaX = 1.0D / Math.abs(dirX);
                double deltaZ = 1.0D / Math.abs(dirZ);
                double nextX = (double)(blockX * 1) - from.x;
                double nextZ = (double)(blockZ * 1) - from.z;

                if (dirX >= 0.0D)
                {
                    ++nextX;
                }

                if (dirZ >= 0.0D)
                {
                    ++nextZ;
                }

                nextX /= dirX;
                nextZ /= dirZ;
                int stepX = dirX < 0.0D ? -1 : 1;
                int stepZ = dirZ < 0.0D ? -1 : 1;
                int targetX = MathHelper.floor(to.x);
                int targetZ = MathHelper.floor(to.z);
                int remainingX = targetX - blockX;
                int remainingZ = targetZ - blockZ;

                do
                {
                    // remainingX times stepX is the distance still left in the direction of
                    // travel. The walk ends once both axes have reached or passed the target
                    // block.
                    if (remainingX * stepX <= 0 && remainingZ * stepZ <= 0)
                    {
                        return true;
                    }

                    // Steps whichever axis crosses its next boundary first; ties go to z.
                    if (nextX < nextZ)
                    {
                        nextX += deltaX;
                        blockX += stepX;
                        remainingX = targetX - blockX;
                    }
                    else
                    {
                        nextZ += deltaZ;
                        blockZ += stepZ;
                        remainingZ = targetZ - blockZ;
                    }
                }
                while (this.canPassArea(blockX, (int)from.y, blockZ, sizeX, sizeY, sizeZ, from, dirX, dirZ));

                return false;
            }
        }
    }

    /**
     * Returns true when an entity could stand at a position, including solid blocks under the entire entity.
     */
    private boolean canPassArea(int x, int y, int z, int sizeX, int sizeY, int sizeZ, Vec32 origin, double dirX, double dirZ)
    {
        // Centres the footprint on the block. A size of 3 at x 10 covers 9 to 11, while an even
        // size of 2 covers 9 and 10.
        int startX = x - sizeX / 2;
        int startZ = z - sizeZ / 2;

        if (!this.isClearArea(startX, y, startZ, sizeX, sizeY, sizeZ, origin, dirX, dirZ))
        {
            return false;
        }
        else
        {
            for (int blockX = startX; blockX < startX + sizeX; ++blockX)
            {
                for (int blockZ = startZ; blockZ < startZ + sizeZ; ++blockZ)
                {
                    double offsetX = (double)blockX + 0.5D - origin.x;
                    double offsetZ = (double)blockZ + 0.5D - origin.z;

                    // Only blocks whose centre lies on the forward side of the origin, judged by
                    // the dot product with the direction, need support underneath.
                    if (offsetX * dirX + offsetZ * dirZ >= 0.0D)
                    {
                        int blockId = this.world.getBlockId(blockX, y - 1, blockZ);

                        if (blockId <= 0)
                        {
                            return false;
                        }

                        Material material = Block.blocksList[blockId].material;

                        // Lava below is allowed only while the entity is in water, and fire below
                        // is always rejected.
                        if (material == Material.lava && !this.entity.isInWater())
                        {
                            return false;
                        }

                        if (material == Material.fire)
                        {
                            return false;
                        }
                    }
                }
            }

            return true;
        }
    }

    /**
     * Returns true when no block in the area ahead of the origin, along the given direction, blocks movement.
     */
    private boolean isClearArea(int x, int y, int z, int sizeX, int sizeY, int sizeZ, Vec32 origin, double dirX, double dirZ)
    {
        for (int blockX = x; blockX < x + sizeX; ++blockX)
        {
            for (int blockY = y; blockY < y + sizeY; ++blockY)
            {
                for (int blockZ = z; blockZ < z + sizeZ; ++blockZ)
                {
                    double offsetX = (double)blockX + 0.5D - origin.x;
                    double offsetZ = (double)blockZ + 0.5D - origin.z;

                    // Uses the same forward test as canPassArea. With the origin at x 10.5 heading
                    // +x, the block at x 9 has a centre offset of -1 and is skipped.
                    if (offsetX * dirX + offsetZ * dirZ >= 0.0D)
                    {
                        int blockId = this.world.getBlockId(blockX, blockY, blockZ);

                        if (blockId > 0 && !Block.blocksList[blockId].canPlaceBlockAt(this.world, blockX, blockY, blockZ))
                        {
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }
}
