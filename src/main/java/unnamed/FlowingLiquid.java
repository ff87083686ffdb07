/*
 * Simulates a liquid that spreads on each block tick. updateTick first recomputes the block's own
 * level from its four side neighbours and the block above, and then rewrites or removes the block.
 * It then pushes liquid down into the block below, or sideways toward the nearest drop that
 * getFlowDirections finds through the bounded search in getSlopeDistance. Level 0 counts as a
 * source, and levels of 8 or more mark falling liquid. The fields sourceCount, spreadDirs and
 * flowCosts are shared scratch state that each tick overwrites, so only one update may use them at
 * a time.
 */
package unnamed;

import java.util.Random;

/** Class for liquids.
 */
public class FlowingLiquid extends BlockUtil {

    /**
     * Number of side neighbours at level 0 found in the current tick; updateTick resets it and
     * getLowestLevel increments it.
     */
    int sourceCount;
    /**
     * Result array that getFlowDirections reuses, indexed -x, +x, -z, +z; each call overwrites it.
     */
    boolean[] spreadDirs;
    /**
     * Per-direction cost to reach a drop, in the same order as spreadDirs; 1000 means blocked or
     * no drop within reach.
     */
    int[] flowCosts;

    protected FlowingLiquid(int id, Material material) {
        super(id, material);
        sourceCount = 0;
        spreadDirs = new boolean[4];
        flowCosts = new int[4];
    }

    /** Re-checks lighting at the block and marks it for update.
     */
    private void updateLevel(World world, int x, int y, int z) {
        int prevLight = world.getBlockMetadata(x, y, z);
        world.checkLightFor(x, y, z, blockID + 1, prevLight);
        world.markBlockRangeForUpdate(x, y, z, x, y, z);
    }

    @Override
    public boolean canPlaceBlockAt(BlockAccess world, int x, int y, int z) {
        // Placement is refused only for lava.
        return material != Material.lava;
    }

    @Override
    public void updateTick(World world, int x, int y, int z, Random random) {
        int level = getFlowDecay(world, x, y, z);
        int decayStep = 1;
        // With decayStep 2, lava spreads from a source only through levels 2, 4 and 6 before
        // spreadLevel reaches 8, so it covers three blocks sideways instead of seven.
        if (material == Material.lava && !world.dimension.hasNoSky) {
            decayStep = 2;
        }
        boolean refreshLevel = true;
        if (level > 0) {
            // -100 is a "none found yet" seed: getLowestLevel returns the first non-negative
            // neighbour level in place of any negative running value, so if no side neighbour
            // qualifies newLevel becomes -1.
            byte noneFound = -100;
            sourceCount = 0;
            int lowest = getLowestLevel(world, x - 1, y, z, noneFound);
            lowest = getLowestLevel(world, x + 1, y, z, lowest);
            lowest = getLowestLevel(world, x, y, z - 1, lowest);
            lowest = getLowestLevel(world, x, y, z + 1, lowest);
            // New level is one step weaker than the strongest side neighbour, e.g. lowest 3 with decayStep
            // = 1 gives 4; reaching 8 removes the block.
            int newLevel = lowest + decayStep;
            if (newLevel >= 8 || lowest < 0) {
                newLevel = -1;
            }
            // Liquid above turns this block into falling liquid, e.g. above level 3 gives 11,
            // while an already-falling value above is copied as is.
            if (getFlowDecay(world, x, y + 1, z) >= 0) {
                int aboveLevel = getFlowDecay(world, x, y + 1, z);
                if (aboveLevel >= 8) {
                    newLevel = aboveLevel;
                } else {
                    newLevel = aboveLevel + 8;
                }
            }
            // Water beside two or more sources becomes a source itself when it rests on a solid
            // block or on a water source.
            if (sourceCount >= 2 && material == Material.water) {
                if (world.getBlockMaterial(x, y - 1, z).isSolid()) {
                    newLevel = 0;
                } else if (world.getBlockMaterial(x, y - 1, z) == material && world.getBlockMetadata(x, y - 1, z) == 0) {
                    newLevel = 0;
                }
            }
            // When lava would weaken, it keeps its level in three ticks out of four and skips the
            // refresh, so it recedes slowly.
            if (material == Material.lava && level < 8 && newLevel < 8 && newLevel > level && random.nextInt(4) != 0) {
                newLevel = level;
                refreshLevel = false;
            }
            if (newLevel == level) {
                if (refreshLevel) {
                    updateLevel(world, x, y, z);
                }
            } else {
                // level takes the new value so that the downward and sideways steps below work
                // from it.
                level = newLevel;
                if (newLevel < 0) {
                    world.setBlockAndNotify(x, y, z, 0);
                } else {
                    world.setBlockMetadata(x, y, z, newLevel);
                    // The block reschedules itself so that it keeps settling while its level
                    // changes.
                    world.scheduleBlockUpdate(x, y, z, blockID, tickRate());
                    world.notifyNeighborsOfBlockChange(x, y, z, blockID);
                }
            }
        } else {
            updateLevel(world, x, y, z);
        }

        // Falling takes priority over spreading, and liquid sent down is always marked falling,
        // e.g. level 3 flows down as 11.
        if (isReplaceable(world, x, y - 1, z)) {
            // Lava above water turns the water into stone and ends the tick without spreading.
            if (material == Material.lava && world.getBlockMaterial(x, y - 1, z) == Material.water) {
                world.setBlockAndNotify(x, y - 1, z, Block.stone.blockID);
                triggerMixEffects(world, x, y - 1, z);
                return;
            }
            if (level >= 8) {
                flowInto(world, x, y - 1, z, level);
            } else {
                flowInto(world, x, y - 1, z, level + 8);
            }
        } else if (level >= 0 && (level == 0 || isBlocked(world, x, y - 1, z))) {
            boolean[] flowDirs = getFlowDirections(world, x, y, z);
            int spreadLevel = level + decayStep;
            if (level >= 8) {
                spreadLevel = 1;
            }
            if (spreadLevel >= 8) {
                return;
            }
            if (flowDirs[0]) {
                flowInto(world, x - 1, y, z, spreadLevel);
            }
            if (flowDirs[1]) {
                flowInto(world, x + 1, y, z, spreadLevel);
            }
            if (flowDirs[2]) {
                flowInto(world, x, y, z - 1, spreadLevel);
            }
            if (flowDirs[3]) {
                flowInto(world, x, y, z + 1, spreadLevel);
            }
        }
    }

    /**
     * Leaves same-liquid, lava and blocking targets untouched; any other non-air block is dropped
     * as an item for water, or triggers mix effects for lava, and is then overwritten.
     */
    private void flowInto(World world, int x, int y, int z, int level) {
        if (isReplaceable(world, x, y, z)) {
            int blockID = world.getBlockId(x, y, z);
            if (blockID > 0) {
                if (material == Material.lava) {
                    triggerMixEffects(world, x, y, z);
                } else {
                    Block.blocksList[blockID].dropBlockAsItem(world, x, y, z, world.getBlockMetadata(x, y, z), 0);
                }
            }
            world.setBlock(x, y, z, this.blockID, level);
        }
    }

    /**
     * Depth-first search that returns the step count at which it first reaches a cell with nothing
     * blocking below, or 1000 if none is found. Recursion stops once distance reaches 4, so the
     * largest finite result is 4, and if the first cell reached from the neighbour has no support
     * the result is 1.
     */
    private int getSlopeDistance(World world, int x, int y, int z, int distance, int direction) {
        int lowestCost = 1000;
        for (int dir = 0; dir < 4; dir++) {
            // Skips the reverse of the step that led here (0 and 1, 2 and 3 are opposites), so the
            // search never walks straight back.
            if (dir == 0 && direction == 1 || dir == 1 && direction == 0 || dir == 2 && direction == 3 || dir == 3 && direction == 2) {
                continue;
            }
            int blockX = x;
            int blockZ = z;
            if (dir == 0) {
                blockX = x - 1;
            }
            if (dir == 1) {
                blockX++;
            }
            if (dir == 2) {
                blockZ = z - 1;
            }
            if (dir == 3) {
                blockZ++;
            }
            // Blocked cells and sources of this liquid cannot be flowed through.
            if (isBlocked(world, blockX, y, blockZ) || world.getBlockMaterial(blockX, y, blockZ) == material && world.getBlockMetadata(blockX, y, blockZ) == 0) {
                continue;
            }
            if (!isBlocked(world, blockX, y - 1, blockZ)) {
                return distance;
            }
            if (distance < 4) {
                int cost = getSlopeDistance(world, blockX, y, blockZ, distance + 1, dir);
                if (cost < lowestCost) {
                    lowestCost = cost;
                }
            }
        }
        return lowestCost;
    }

    /** Marks the directions (-x, +x, -z, +z) with the shortest distance to a drop.
     */
    private boolean[] getFlowDirections(World world, int x, int y, int z) {
        for (int dir = 0; dir < 4; dir++) {
            flowCosts[dir] = 1000;
            int blockX = x;
            int blockZ = z;
            if (dir == 0) {
                blockX = x - 1;
            }
            if (dir == 1) {
                blockX++;
            }
            if (dir == 2) {
                blockZ = z - 1;
            }
            if (dir == 3) {
                blockZ++;
            }
            // A direction that is blocked or holds a source keeps cost 1000.
            if (isBlocked(world, blockX, y, blockZ) || world.getBlockMaterial(blockX, y, blockZ) == material && world.getBlockMetadata(blockX, y, blockZ) == 0) {
                continue;
            }
            if (isBlocked(world, blockX, y - 1, blockZ)) {
                flowCosts[dir] = getSlopeDistance(world, blockX, y, blockZ, 1, dir);
            } else {
                // A neighbour with no support below is a drop right away and costs 0.
                flowCosts[dir] = 0;
            }
        }
        // Every direction tied at the minimum cost is marked; if all four cost 1000, all are
        // marked, and flowInto still refuses targets it cannot replace.
        int dist = flowCosts[0];
        for (int dir = 1; dir < 4; dir++) {
            if (flowCosts[dir] < dist) {
                dist = flowCosts[dir];
            }
        }
        for (int dir = 0; dir < 4; dir++) {
            spreadDirs[dir] = flowCosts[dir] == dist;
        }
        return spreadDirs;
    }

    private boolean isBlocked(World world, int x, int y, int z) {
        int blockId = world.getBlockId(x, y, z);
        // Doors, standing signs, ladders and reeds block liquid whatever their material; air never
        // blocks, and any other block blocks when its material is Material.blocking or blocks
        // movement.
        if (blockId != Block.doorWood.blockID && blockId != Block.doorIron.blockID && blockId != Block.signStanding.blockID && blockId != Block.ladder.blockID && blockId != Block.reeds.blockID) {
            if (blockId == 0) {
                return false;
            }
            Material material = Block.blocksList[blockId].material;
            return material == Material.blocking ? true : material.blocksMovement();
        }
        return true;
    }

    /**
     * Falling neighbours count as level 0 here but are not counted as sources; the result is the
     * smaller of the running value and this neighbour's level.
     */
    protected int getLowestLevel(World world, int x, int y, int z, int lowest) {
        int level = getFlowDecay(world, x, y, z);
        if (level < 0) {
            return lowest;
        }
        if (level == 0) {
            sourceCount++;
        }
        if (level >= 8) {
            level = 0;
        }
        return lowest >= 0 && level >= lowest ? lowest : level;
    }

    private boolean isReplaceable(World world, int x, int y, int z) {
        Material material = world.getBlockMaterial(x, y, z);
        // Liquid of the same material and lava are never replaced; any other block is replaced
        // unless it blocks.
        return material == this.material ? false : material == Material.lava ? false : !isBlocked(world, x, y, z);
    }

    @Override
    public void onBlockAdded(World world, int x, int y, int z) {
        super.onBlockAdded(world, x, y, z);
        // The first tick is scheduled only if the block is still this liquid after the superclass
        // call.
        if (world.getBlockId(x, y, z) == blockID) {
            world.scheduleBlockUpdate(x, y, z, blockID, tickRate());
        }
    }
}
