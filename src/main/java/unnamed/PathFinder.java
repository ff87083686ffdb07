/*
 * Searches a block grid for a walking route from an entity to a target point and returns a Path of
 * block positions or null. findPath picks the start and goal cells and the entity's clearance box.
 * searchPath then expands points from an open set, using findNeighbors and getStepNode for the
 * reachable cells in four directions and getPathType to test the box at a cell, and buildPath
 * follows parent links back to the start. The open set, node map, neighbour buffer and avoidDanger
 * flag are shared fields, so one search must finish before another begins.
 */
package unnamed;

public class PathFinder
{
    /** The world the path is searched in */
    private BlockAccess world;
    private HeapQueue openSet = new HeapQueue();
    private IntHashMap nodeMap = new IntHashMap();
    /**
     * Scratch buffer refilled by findNeighbors on each expansion; only its first four slots are
     * ever written.
     */
    private PathPoint[] neighbors = new PathPoint[32];
    /**
     * when false, wooden doors block the path
     */
    private boolean avoidWater;
    /**
     * when true, wooden doors are not treated as blocking
     */
    private boolean canOpenDoors;
    /**
     * when true, water blocks the path
     */
    private boolean avoidDanger;
    /**
     * when true and the entity is in water, the search starts at the water surface
     */
    private boolean canClimbUp;

    public PathFinder(BlockAccess world, boolean avoidWater, boolean canOpenDoors, boolean avoidDanger, boolean canClimbUp)
    {
        this.world = world;
        this.avoidWater = avoidWater;
        this.canOpenDoors = canOpenDoors;
        this.avoidDanger = avoidDanger;
        this.canClimbUp = canClimbUp;
    }

    public Path createPath(Entity entity, Entity target, float maxDistance)
    {
        return this.findPath(entity, target.posX, target.boundingBox.minY, target.posZ, maxDistance);
    }

    public Path createPath(Entity entity, int x, int y, int z, float maxDistance)
    {
        // Adds 0.5 so a block coordinate is taken as that block's centre.
        return this.findPath(entity, (float)x + 0.5F, (float)y + 0.5F, (float)z + 0.5F, maxDistance);
    }

    private Path findPath(Entity entity, double x, double y, double z, float maxDistance)
    {
        this.openSet.clear();
        this.nodeMap.clear();
        boolean savedAvoidDanger = this.avoidDanger;
        MathHelper.floor(entity.boundingBox.minY + 0.5D);
        int startY;

        // In water with canClimbUp set, the start moves up to the first non-water block above the
        // entity. Water is allowed for this search by clearing avoidDanger, which is restored
        // after searchPath returns.
        if (this.canClimbUp && entity.isInWater())
        {
            startY = (int)entity.boundingBox.minY;

            for (int blockId = this.world.getBlockId(MathHelper.floor(entity.posX), startY, MathHelper.floor(entity.posZ)); blockId == Block.waterStill.blockID || blockId == Block.waterMoving.blockID; blockId = this.world.getBlockId(MathHelper.floor(entity.posX), startY, MathHelper.floor(entity.posZ)))
            {
                ++startY;
            }

            savedAvoidDanger = this.avoidDanger;
            this.avoidDanger = false;
        }
        else
        {
            startY = MathHelper.floor(entity.boundingBox.minY + 0.5D);
        }

        // Start and goal are the minimum corner cells of the entity's box; the goal subtracts half
        // the width so the box would be centred on the target.
        PathPoint start = this.getNode(MathHelper.floor(entity.boundingBox.minX), startY, MathHelper.floor(entity.boundingBox.minZ));
        PathPoint end = this.getNode(MathHelper.floor(x - (double)(entity.width / 2.0F)), MathHelper.floor(y), MathHelper.floor(z - (double)(entity.width / 2.0F)));
        // Clearance box in whole blocks: width 0.6 and height 1.8 give 1 by 2 by 1.
        PathPoint size = new PathPoint(MathHelper.floorFloat(entity.width + 1.0F), MathHelper.floorFloat(entity.height + 1.0F), MathHelper.floorFloat(entity.width + 1.0F));
        Path path = this.searchPath(entity, start, end, size, maxDistance);
        this.avoidDanger = savedAvoidDanger;
        return path;
    }

    /**
     * Costs use squared distances, so a flat step adds 1 and a one-block step up adds 2 to gCost.
     * If the goal is never polled, the route ends at the closest point visited, or is null if none
     * came closer than the start.
     */
    private Path searchPath(Entity entity, PathPoint start, PathPoint end, PathPoint size, float maxDistance)
    {
        start.gCost = 0.0F;
        start.hCost = start.distanceSquaredTo(end);
        start.fCost = start.hCost;
        this.openSet.clear();
        this.openSet.add(start);
        PathPoint closest = start;

        while (!this.openSet.isEmpty())
        {
            PathPoint current = this.openSet.poll();

            if (current.equals(end))
            {
                return this.buildPath(start, end);
            }

            if (current.distanceSquaredTo(end) < closest.distanceSquaredTo(end))
            {
                closest = current;
            }

            current.closed = true;
            int neighborCount = this.findNeighbors(entity, current, size, end, maxDistance);

            for (int i = 0; i < neighborCount; ++i)
            {
                PathPoint neighbor = this.neighbors[i];
                float cost = current.gCost + current.distanceSquaredTo(neighbor);

                // A point not in the heap here has not been reached before, because closed points
                // are filtered out earlier; a queued point is updated only when this route is
                // cheaper.
                if (!neighbor.isInHeap() || cost < neighbor.gCost)
                {
                    neighbor.parent = current;
                    neighbor.gCost = cost;
                    neighbor.hCost = neighbor.distanceSquaredTo(end);

                    if (neighbor.isInHeap())
                    {
                        this.openSet.updateKey(neighbor, neighbor.gCost + neighbor.hCost);
                    }
                    else
                    {
                        neighbor.fCost = neighbor.gCost + neighbor.hCost;
                        this.openSet.add(neighbor);
                    }
                }
            }
        }

        if (closest == start)
        {
            return null;
        }
        else
        {
            return this.buildPath(start, closest);
        }
    }

    /**
     * Tries the four horizontal neighbours and keeps those that exist, are not closed and lie less
     * than maxDistance from the goal in straight-line distance. Kept points fill the front of
     * neighbors, and their count is returned.
     */
    private int findNeighbors(Entity entity, PathPoint point, PathPoint size, PathPoint end, float maxDistance)
    {
        int count = 0;
        byte stepHeight = 0;

        // Stepping up one block is allowed only when the entity's box fits one block above the
        // current point.
        if (this.getPathType(entity, point.x, point.y + 1, point.z, size) == 1)
        {
            stepHeight = 1;
        }

        PathPoint south = this.getStepNode(entity, point.x, point.y, point.z + 1, size, stepHeight);
        PathPoint west = this.getStepNode(entity, point.x - 1, point.y, point.z, size, stepHeight);
        PathPoint east = this.getStepNode(entity, point.x + 1, point.y, point.z, size, stepHeight);
        PathPoint north = this.getStepNode(entity, point.x, point.y, point.z - 1, size, stepHeight);

        if (south != null && !south.closed && south.distanceTo(end) < maxDistance)
        {
            this.neighbors[count++] = south;
        }

        if (west != null && !west.closed && west.distanceTo(end) < maxDistance)
        {
            this.neighbors[count++] = west;
        }

        if (east != null && !east.closed && east.distanceTo(end) < maxDistance)
        {
            this.neighbors[count++] = east;
        }

        if (north != null && !north.closed && north.distanceTo(end) < maxDistance)
        {
            this.neighbors[count++] = north;
        }

        return count;
    }

    /**
     * Returns the cell the entity ends up in when moving into column x, z from height y, or null
     * if it cannot go there.
     */
    private PathPoint getStepNode(Entity entity, int x, int y, int z, PathPoint size, int stepHeight)
    {
        PathPoint node = null;
        int pathType = this.getPathType(entity, x, y, z, size);

        // Water or trapdoor space is accepted at this height without the falling check below.
        if (pathType == 2)
        {
            return this.getNode(x, y, z);
        }
        else
        {
            if (pathType == 1)
            {
                node = this.getNode(x, y, z);
            }

            // A blocked cell may still be climbed by stepHeight if it is not a fence, gate or
            // trapdoor and the box fits higher up.
            if (node == null && stepHeight > 0 && pathType != -3 && pathType != -4 && this.getPathType(entity, x, y + stepHeight, z, size) == 1)
            {
                node = this.getNode(x, y + stepHeight, z);
                y += stepHeight;
            }

            if (node != null)
            {
                int drop = 0;
                int typeBelow = 0;

                // Falls while the cell below is open. From y 10 with 9, 8 and 7 open and 6 solid,
                // the node ends at 7 after a drop of 3; if 6 were open too, the fourth drop
                // returns null.
                while (y > 0)
                {
                    typeBelow = this.getPathType(entity, x, y - 1, z, size);

                    if (this.avoidDanger && typeBelow == -1)
                    {
                        return null;
                    }

                    if (typeBelow != 1)
                    {
                        break;
                    }

                    ++drop;

                    if (drop >= 4)
                    {
                        return null;
                    }

                    --y;

                    if (y > 0)
                    {
                        node = this.getNode(x, y, z);
                    }
                }

                // Landing on lava while the entity is not in lava rejects the move.
                if (typeBelow == -2)
                {
                    return null;
                }
            }

            return node;
        }
    }

    /**
     * Returns a mapped point or creates and adds one
     */
    private final PathPoint getNode(int x, int y, int z)
    {
        // Cells are shared by hash, so the same coordinates give the same PathPoint within one
        // search, and its cost, parent and heap state carry over.
        int hash = PathPoint.hash(x, y, z);
        PathPoint node = (PathPoint)this.nodeMap.get(hash);

        if (node == null)
        {
            node = new PathPoint(x, y, z);
            this.nodeMap.put(hash, node);
        }

        return node;
    }

    /**
     * Returns how the entity can pass the space at this position: 1 open, 2 open with water or a trapdoor, 0 blocked,
     * and negative values for water, lava, fences and trapdoors that stop it.
     */
    private int getPathType(Entity entity, int x, int y, int z, PathPoint size)
    {
        // Tested over the whole clearance box from x, y, z; the first blocking block decides the
        // result, and later blocks are not read.
        boolean special = false;

        for (int blockX = x; blockX < x + size.x; ++blockX)
        {
            for (int blockY = y; blockY < y + size.y; ++blockY)
            {
                for (int blockZ = z; blockZ < z + size.z; ++blockZ)
                {
                    int blockId = this.world.getBlockId(blockX, blockY, blockZ);

                    if (blockId > 0)
                    {
                        if (blockId == Block.trapdoor.blockID)
                        {
                            special = true;
                        }
                        else if (blockId != Block.waterStill.blockID && blockId != Block.waterMoving.blockID)
                        {
                            if (!this.avoidWater && blockId == Block.doorWood.blockID)
                            {
                                return 0;
                            }
                        }
                        else
                        {
                            if (this.avoidDanger)
                            {
                                return -1;
                            }

                            special = true;
                        }

                        Block block = Block.blocksList[blockId];

                        // A block rejected by canPlaceBlockAt stops the box unless it is a wooden
                        // door and canOpenDoors is set. Lava is passed over while the entity is
                        // already in lava.
                        if (!block.canPlaceBlockAt(this.world, blockX, blockY, blockZ) && (!this.canOpenDoors || blockId != Block.doorWood.blockID))
                        {
                            if (blockId == Block.fence.blockID || blockId == Block.fenceGate.blockID)
                            {
                                return -3;
                            }

                            if (blockId == Block.trapdoor.blockID)
                            {
                                return -4;
                            }

                            if (block.material != Material.lava)
                            {
                                return 0;
                            }

                            if (!entity.isInLava())
                            {
                                return -2;
                            }
                        }
                    }
                }
            }
        }

        return special ? 2 : 1;
    }

    /**
     * Builds the path ending at the given point by following the parent links back to the start
     */
    private Path buildPath(PathPoint start, PathPoint end)
    {
        // Counts the parent chain to size the array, then fills it from the end so index 0 is the
        // start. For end, b, start: points[2] = end, points[1] = b, points[0] = start.
        int count = 1;
        PathPoint point;

        for (point = end; point.parent != null; point = point.parent)
        {
            ++count;
        }

        PathPoint[] points = new PathPoint[count];
        point = end;
        --count;

        for (points[count] = end; point.parent != null; points[count] = point)
        {
            point = point.parent;
            --count;
        }

        return new Path(points);
    }
}
