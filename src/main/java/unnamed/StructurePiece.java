/*
 * Base for one piece of a generated structure: it holds the piece's world bounding box and an
 * orientation, and draws in coordinates local to the piece. The drawing helpers map local x, y, z
 * through getXWithOffset, getYWithOffset and getZWithOffset and check the mapped point against the
 * bounds passed in, so a piece can be drawn one area at a time. Some helpers also turn block
 * metadata through getMetadataWithOffset. boundingBox is never assigned here, so a subclass must
 * set it before any helper that reads it runs.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public abstract class StructurePiece {
    /**
     * World-space box of this piece, read without a null check by getPosition, isNearLiquid and
     * the offset helpers once an orientation is set.
     */
    protected BoundingBox boundingBox;
    /**
     * Orientation 0 to 3, which selects how local coordinates and metadata are turned; -1, the
     * constructor's value, makes the coordinate helpers pass coordinates through unchanged.
     */
    protected int coordBaseMode;
    /**
     * Returned by getComponentType and handed on by DoorPiece to the pieces it spawns.
     */
    protected int componentType;

    protected StructurePiece(int componentType) {
        this.componentType = componentType;
        this.coordBaseMode = -1;
    }

    public void addChildren(StructurePiece parent, List pieces, Random random) {
    }

    public abstract boolean addComponentParts(World world, Random random, BoundingBox bounds);

    public BoundingBox getBoundingBox() {
        return this.boundingBox;
    }

    public int getComponentType() {
        return this.componentType;
    }

    /**
     * Returns the first piece in list order whose box is non-null and intersects bounds, or null
     * when none does, including for an empty list.
     */
    public static StructurePiece findIntersecting(List pieces, BoundingBox bounds) {
        Iterator iterator = pieces.iterator();
        StructurePiece piece;
        do {
            if (!iterator.hasNext()) {
                return null;
            }
            piece = (StructurePiece) iterator.next();
        } while (piece.getBoundingBox() == null || !piece.getBoundingBox().intersects(bounds));
        return piece;
    }

    /**
     * Min corner of the box as a new BlockCoord on each call; MapGenStructure uses the first
     * child's value as a structure's position.
     */
    public BlockCoord getPosition() {
        return new BlockCoord(this.boundingBox.minX, this.boundingBox.minY, this.boundingBox.minZ);
    }

    /**
     * Scans the shell of this piece's box grown by one block on every side and clipped to bounds,
     * returning true at the first block whose material is liquid. Id 0 is skipped and any positive
     * id is looked up in Block.blocksList; if clipping leaves min above max on an axis, the loops
     * do not run and the result is false.
     */
    protected boolean isNearLiquid(World world, BoundingBox bounds) {
        // E.g. a box with X 10 to 20 and bounds with X 0 to 15 scans X 9 to 15; the grown edge at
        // 21 lies outside bounds and is not read.
        int minX = Math.max(this.boundingBox.minX - 1, bounds.minX);
        int minY = Math.max(this.boundingBox.minY - 1, bounds.minY);
        int minZ = Math.max(this.boundingBox.minZ - 1, bounds.minZ);
        int maxX = Math.min(this.boundingBox.maxX + 1, bounds.maxX);
        int maxY = Math.min(this.boundingBox.maxY + 1, bounds.maxY);
        int maxZ = Math.min(this.boundingBox.maxZ + 1, bounds.maxZ);

        int outer;
        int inner;
        // Floor and ceiling planes at minY and maxY.
        for(outer = minX; outer <= maxX; ++outer) {
            for(inner = minZ; inner <= maxZ; ++inner) {
                int blockId = world.getBlockId(outer, minY, inner);
                if (blockId > 0 && Block.blocksList[blockId].material.isLiquid()) {
                    return true;
                }

                blockId = world.getBlockId(outer, maxY, inner);
                if (blockId > 0 && Block.blocksList[blockId].material.isLiquid()) {
                    return true;
                }
            }
        }

        // The faces at minZ and maxZ.
        for(outer = minX; outer <= maxX; ++outer) {
            for(inner = minY; inner <= maxY; ++inner) {
                int blockId = world.getBlockId(outer, inner, minZ);
                if (blockId > 0 && Block.blocksList[blockId].material.isLiquid()) {
                    return true;
                }

                blockId = world.getBlockId(outer, inner, maxZ);
                if (blockId > 0 && Block.blocksList[blockId].material.isLiquid()) {
                    return true;
                }
            }
        }

        // The faces at minX and maxX, completing the six sides.
        for(outer = minZ; outer <= maxZ; ++outer) {
            for(inner = minY; inner <= maxY; ++inner) {
                int blockId = world.getBlockId(minX, inner, outer);
                if (blockId > 0 && Block.blocksList[blockId].material.isLiquid()) {
                    return true;
                }

                blockId = world.getBlockId(maxX, inner, outer);
                if (blockId > 0 && Block.blocksList[blockId].material.isLiquid()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Modes 0 and 2 add x to minX; mode 1 counts local z back from maxX and mode 3 counts it
     * forward from minX, so in those modes local x and z trade axes. E.g. mode 1 with minX 100 and
     * maxX 104 maps local z 2 to world X 102.
     */
    protected int getXWithOffset(int x, int z) {
        switch(this.coordBaseMode) {
            case 0:
            case 2:
                return this.boundingBox.minX + x;
            case 1:
                return this.boundingBox.maxX - z;
            case 3:
                return this.boundingBox.minX + z;
            default:
                return x;
        }
    }

    /**
     * Y is never turned, only lifted by minY once an orientation is set: mode 0 with minY 64 maps
     * local 3 to 67, while mode -1 returns 3.
     */
    protected int getYWithOffset(int y) {
        return this.coordBaseMode == -1 ? y : y + this.boundingBox.minY;
    }

    /**
     * Counterpart of getXWithOffset: mode 0 adds z to minZ, mode 2 counts z back from maxZ, and
     * modes 1 and 3 add local x to minZ. With minZ 50 in mode 1, local x 1 maps to 51; in mode 2,
     * local z 0 lands on maxZ.
     */
    protected int getZWithOffset(int x, int z) {
        switch(this.coordBaseMode) {
            case 0:
                return this.boundingBox.minZ + z;
            case 1:
            case 3:
                return this.boundingBox.minZ + x;
            case 2:
                return this.boundingBox.maxZ - z;
            default:
                return z;
        }
    }

    // Rotates a block's metadata to match this piece's orientation.
    protected int getMetadataWithOffset(int blockId, int metadata) {
        // No branch handles mode 2 or -1, so those modes return metadata unchanged, as do ids and
        // values that no branch matches. Rails in modes 1 and 3 become 0 when the value is 1 and 1
        // otherwise.
        if (blockId == Block.rail.blockID) {
            if (this.coordBaseMode == 1 || this.coordBaseMode == 3) {
                if (metadata == 1) {
                    return 0;
                }

                return 1;
            }
        } else if (blockId != Block.doorWood.blockID && blockId != Block.doorIron.blockID) {
            if (blockId != Block.stairsStone.blockID && blockId != Block.stairsWood.blockID && blockId != Block.stairsNetherBrick.blockID && blockId != Block.stairsStoneBrickSmooth.blockID && blockId != Block.stairsSandStone.blockID) {
                // Ladders: mode 0 swaps 2 and 3; modes 1 and 3 both send 4 to 2 and 5 to 3, but
                // mode 1 sends 2 to 4 and 3 to 5, while mode 3 sends 2 to 5 and 3 to 4.
                if (blockId == Block.ladder.blockID) {
                    if (this.coordBaseMode == 0) {
                        if (metadata == 2) {
                            return 3;
                        }

                        if (metadata == 3) {
                            return 2;
                        }
                    } else if (this.coordBaseMode == 1) {
                        if (metadata == 2) {
                            return 4;
                        }

                        if (metadata == 3) {
                            return 5;
                        }

                        if (metadata == 4) {
                            return 2;
                        }

                        if (metadata == 5) {
                            return 3;
                        }
                    } else if (this.coordBaseMode == 3) {
                        if (metadata == 2) {
                            return 5;
                        }

                        if (metadata == 3) {
                            return 4;
                        }

                        if (metadata == 4) {
                            return 2;
                        }

                        if (metadata == 5) {
                            return 3;
                        }
                    }
                } else if (blockId == Block.buttonStone.blockID) {
                    // Buttons: mode 0 swaps 3 and 4. Each test returns at once, so a value is
                    // mapped only once; in mode 1 a 3 becomes 1, but a 1 passed in becomes 4.
                    if (this.coordBaseMode == 0) {
                        if (metadata == 3) {
                            return 4;
                        }

                        if (metadata == 4) {
                            return 3;
                        }
                    } else if (this.coordBaseMode == 1) {
                        if (metadata == 3) {
                            return 1;
                        }

                        if (metadata == 4) {
                            return 2;
                        }

                        if (metadata == 2) {
                            return 3;
                        }

                        if (metadata == 1) {
                            return 4;
                        }
                    } else if (this.coordBaseMode == 3) {
                        if (metadata == 3) {
                            return 2;
                        }

                        if (metadata == 4) {
                            return 1;
                        }

                        if (metadata == 2) {
                            return 3;
                        }

                        if (metadata == 1) {
                            return 4;
                        }
                    }
                } else if (blockId == Block.tripWireSource.blockID || Block.blocksList[blockId] != null && Block.blocksList[blockId] instanceof BlockDirectional) {
                    if (this.coordBaseMode == 0) {
                        if (metadata == 0 || metadata == 2) {
                            return Facing.OPPOSITE[metadata];
                        }
                    } else if (this.coordBaseMode == 1) {
                        if (metadata == 2) {
                            return 1;
                        }

                        if (metadata == 0) {
                            return 3;
                        }

                        if (metadata == 1) {
                            return 2;
                        }

                        if (metadata == 3) {
                            return 0;
                        }
                    } else if (this.coordBaseMode == 3) {
                        if (metadata == 2) {
                            return 3;
                        }

                        if (metadata == 0) {
                            return 1;
                        }

                        if (metadata == 1) {
                            return 2;
                        }

                        if (metadata == 3) {
                            return 0;
                        }
                    }
                } else if (blockId == Block.pistonBase.blockID || blockId == Block.pistonStickyBase.blockID || blockId == Block.lever.blockID || blockId == Block.dispenser.blockID) {
                    if (this.coordBaseMode == 0) {
                        if (metadata == 2 || metadata == 3) {
                            return HorizontalMeta.opposite[metadata];
                        }
                    } else if (this.coordBaseMode == 1) {
                        if (metadata == 2) {
                            return 4;
                        }

                        if (metadata == 3) {
                            return 5;
                        }

                        if (metadata == 4) {
                            return 2;
                        }

                        if (metadata == 5) {
                            return 3;
                        }
                    } else if (this.coordBaseMode == 3) {
                        if (metadata == 2) {
                            return 5;
                        }

                        if (metadata == 3) {
                            return 4;
                        }

                        if (metadata == 4) {
                            return 2;
                        }

                        if (metadata == 5) {
                            return 3;
                        }
                    }
                }
            } else if (this.coordBaseMode == 0) {
                if (metadata == 2) {
                    return 3;
                }

                if (metadata == 3) {
                    return 2;
                }
            } else if (this.coordBaseMode == 1) {
                if (metadata == 0) {
                    return 2;
                }

                if (metadata == 1) {
                    return 3;
                }

                if (metadata == 2) {
                    return 0;
                }

                if (metadata == 3) {
                    return 1;
                }
            } else if (this.coordBaseMode == 3) {
                if (metadata == 0) {
                    return 2;
                }

                if (metadata == 1) {
                    return 3;
                }

                if (metadata == 2) {
                    return 1;
                }

                if (metadata == 3) {
                    return 0;
                }
            }
        } else if (this.coordBaseMode == 0) {
            if (metadata == 0) {
                return 2;
            }

            if (metadata == 2) {
                return 0;
            }
        } else {
            if (this.coordBaseMode == 1) {
                return metadata + 1 & 3;
            }

            if (this.coordBaseMode == 3) {
                return metadata + 3 & 3;
            }
        }

        return metadata;
    }

    /**
     * Writes one cell: the local point is mapped and passed with id and metadata to
     * world.checkLightFor only when it lies inside bounds, and points outside are dropped
     * silently. Metadata is used as given, so callers turn it first where needed, as buildDoor
     * does for buttons.
     */
    protected void placeBlock(World world, int blockId, int metadata, int x, int y, int z, BoundingBox bounds) {
        int worldX = this.getXWithOffset(x, z);
        int worldY = this.getYWithOffset(y);
        int worldZ = this.getZWithOffset(x, z);
        if (bounds.isVecInside(worldX, worldY, worldZ)) {
            world.checkLightFor(worldX, worldY, worldZ, blockId, metadata);
        }

    }

    /**
     * Reads through the same mapping; a point outside bounds reads as 0, so existingOnly fills
     * treat it as empty and skip it.
     */
    protected int getBlockAt(World world, int x, int y, int z, BoundingBox bounds) {
        int worldX = this.getXWithOffset(x, z);
        int worldY = this.getYWithOffset(y);
        int worldZ = this.getZWithOffset(x, z);
        return !bounds.isVecInside(worldX, worldY, worldZ) ? 0 : world.getBlockId(worldX, worldY, worldZ);
    }

    /**
     * Writes id 0 with metadata 0 to every cell of the inclusive box, y outermost; a box from 0 to
     * 2 on each axis makes 27 calls.
     */
    protected void fillWithBlocks(World world, BoundingBox bounds, int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        for(int y = minY; y <= maxY; ++y) {
            for(int x = minX; x <= maxX; ++x) {
                for(int z = minZ; z <= maxZ; ++z) {
                    placeBlock(world, 0, 0, x, y, z, bounds);
                }
            }
        }

    }

    /**
     * A cell is inner only when it is strictly inside on all three axes; otherwise it takes
     * edgeBlockId. A 5 by 5 by 5 box yields 27 inner and 98 edge cells, and a box one block thick
     * on any axis is all edge; with existingOnly, cells reading 0 are left alone.
     */
    protected void fillWithEdgeBlocks(World world, BoundingBox bounds, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, int edgeBlockId, int innerBlockId, boolean existingOnly) {
        for(int y = minY; y <= maxY; ++y) {
            for(int x = minX; x <= maxX; ++x) {
                for(int z = minZ; z <= maxZ; ++z) {
                    if (!existingOnly || this.getBlockAt(world, x, y, z, bounds) != 0) {
                        if (y != minY && y != maxY && x != minX && x != maxX && z != minZ && z != maxZ) {
                            placeBlock(world, innerBlockId, 0, x, y, z, bounds);
                        } else {
                            placeBlock(world, edgeBlockId, 0, x, y, z, bounds);
                        }
                    }
                }
            }
        }

    }

    /**
     * Same shell-and-core split as fillWithEdgeBlocks, but both parts carry metadata, written as
     * given without getMetadataWithOffset.
     */
    protected void fillWithMetaEdgeBlocks(World world, BoundingBox bounds, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, int edgeBlockId, int edgeMetadata, int innerBlockId, int innerMetadata, boolean existingOnly) {
        for(int y = minY; y <= maxY; ++y) {
            for(int x = minX; x <= maxX; ++x) {
                for(int z = minZ; z <= maxZ; ++z) {
                    if (!existingOnly || this.getBlockAt(world, x, y, z, bounds) != 0) {
                        if (y != minY && y != maxY && x != minX && x != maxX && z != minZ && z != maxZ) {
                            placeBlock(world, innerBlockId, innerMetadata, x, y, z, bounds);
                        } else {
                            placeBlock(world, edgeBlockId, edgeMetadata, x, y, z, bounds);
                        }
                    }
                }
            }
        }

    }

    /**
     * For each cell, selector.place first gets the random source, the local position and whether
     * the cell lies on the box edge; only then are selector.getWidth() and selector.getHeight()
     * read and written as the id and metadata.
     */
    protected void fillWithRandomBlocks(World world, BoundingBox bounds, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, boolean existingOnly, Random random, Spawnable selector) {
        for(int y = minY; y <= maxY; ++y) {
            for(int x = minX; x <= maxX; ++x) {
                for(int z = minZ; z <= maxZ; ++z) {
                    if (!existingOnly || this.getBlockAt(world, x, y, z, bounds) != 0) {
                        selector.place(random, x, y, z, y == minY || y == maxY || x == minX || x == maxX || z == minZ || z == maxZ);
                        placeBlock(world, selector.getWidth(), selector.getHeight(), x, y, z, bounds);
                    }
                }
            }
        }

    }

    protected void fillWithChanceEdgeBlocks(World world, BoundingBox bounds, Random random, float chance, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, int edgeBlockId, int innerBlockId, boolean existingOnly) {
        for(int y = minY; y <= maxY; ++y) {
            for(int x = minX; x <= maxX; ++x) {
                for(int z = minZ; z <= maxZ; ++z) {
                    // nextFloat is drawn before the existingOnly test, so every cell uses one
                    // value whether or not it is written; the test is <=, so even chance 0 places
                    // a cell when the draw is exactly 0.
                    if (random.nextFloat() <= chance && (!existingOnly || this.getBlockAt(world, x, y, z, bounds) != 0)) {
                        if (y != minY && y != maxY && x != minX && x != maxX && z != minZ && z != maxZ) {
                            placeBlock(world, innerBlockId, 0, x, y, z, bounds);
                        } else {
                            placeBlock(world, edgeBlockId, 0, x, y, z, bounds);
                        }
                    }
                }
            }
        }

    }

    protected void placeBlockWithChance(World world, BoundingBox bounds, Random random, float chance, int x, int y, int z, int blockId, int metadata) {
        // Strict <, unlike fillWithChanceEdgeBlocks: chance 0 never places and chance 1 always
        // does.
        if (random.nextFloat() < chance) {
            placeBlock(world, blockId, metadata, x, y, z, bounds);
        }

    }

    /**
     * Fills a dome: x and z are scaled by half their size from the box centre, but y is measured
     * from minY over the full height. dy therefore runs from 0 to just below 1, so the shape is
     * widest at minY; cells whose squared distance is at most 1.05 are filled.
     */
    protected void fillWithEllipsoid(World world, BoundingBox bounds, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, int blockId, boolean existingOnly) {
        float sizeX = (float)(maxX - minX + 1);
        float sizeY = (float)(maxY - minY + 1);
        float sizeZ = (float)(maxZ - minZ + 1);
        float centerX = (float)minX + sizeX / 2.0F;
        float centerZ = (float)minZ + sizeZ / 2.0F;

        for(int y = minY; y <= maxY; ++y) {
            float dy = (float)(y - minY) / sizeY;

            for(int x = minX; x <= maxX; ++x) {
                // E.g. minX 0 and maxX 4 give size 5 and centre 2.5, so x 0 has dx -1; with dz
                // -0.2 and dy 0 the sum is 1.04, within 1.05, and the cell is placed.
                float dx = ((float)x - centerX) / (sizeX * 0.5F);

                for(int z = minZ; z <= maxZ; ++z) {
                    float dz = ((float)z - centerZ) / (sizeZ * 0.5F);
                    if (!existingOnly || this.getBlockAt(world, x, y, z, bounds) != 0) {
                        float distanceSq = dx * dx + dy * dy + dz * dz;
                        if (distanceSq <= 1.05F) {
                            placeBlock(world, blockId, 0, x, y, z, bounds);
                        }
                    }
                }
            }
        }

    }

    /**
     * Only the starting cell is tested against bounds; from there id 0 is written upward until an
     * air block or world Y 255 is reached, and Y 255 itself is not written.
     */
    protected void fillColumnUp(World world, int x, int y, int z, BoundingBox bounds) {
        int worldX = this.getXWithOffset(x, z);
        int worldY = this.getYWithOffset(y);
        int worldZ = this.getZWithOffset(x, z);
        if (bounds.isVecInside(worldX, worldY, worldZ)) {
            while(!world.isAirBlock(worldX, worldY, worldZ) && worldY < 255) {
                world.checkLightFor(worldX, worldY, worldZ, 0, 0);
                ++worldY;
            }
        }

    }

    /**
     * Writes downward from the start while the cell is air or liquid and Y is above 1: starting at
     * Y 3 over open space writes Y 3 and 2, then stops at 1. Only the start is tested against
     * bounds, and metadata is not turned.
     */
    protected void fillColumnDown(World world, int blockId, int metadata, int x, int y, int z, BoundingBox bounds) {
        int worldX = this.getXWithOffset(x, z);
        int worldY = this.getYWithOffset(y);
        int worldZ = this.getZWithOffset(x, z);
        if (bounds.isVecInside(worldX, worldY, worldZ)) {
            while((world.isAirBlock(worldX, worldY, worldZ) || world.getBlockMaterial(worldX, worldY, worldZ).isLiquid()) && worldY > 1) {
                world.checkLightFor(worldX, worldY, worldZ, blockId, metadata);
                --worldY;
            }
        }

    }

    protected boolean placeChestWithLoot(World world, BoundingBox bounds, Random random, int x, int y, int z, LootEntry[] loot, int count) {
        int worldX = this.getXWithOffset(x, z);
        int worldY = this.getYWithOffset(y);
        int worldZ = this.getZWithOffset(x, z);
        // The chest-id test makes a second call at the same spot return false, so no more loot is
        // added there.
        if (bounds.isVecInside(worldX, worldY, worldZ) && world.getBlockId(worldX, worldY, worldZ) != Block.chest.blockID) {
            // Only the chest id is passed, through checkLightNoUpdate rather than checkLightFor.
            world.checkLightNoUpdate(worldX, worldY, worldZ, Block.chest.blockID);
            ChestTileEntity chest = (ChestTileEntity)world.getTileEntity(worldX, worldY, worldZ);
            if (chest != null) {
                LootEntry.addLoot(random, loot, chest, count);
            }

            // True once the chest id is written, even when no ChestTileEntity was found and no
            // loot was added.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Like placeChestWithLoot, but the dispenser's metadata is turned through
     * getMetadataWithOffset before it is written.
     */
    protected boolean placeDispenserWithLoot(World world, BoundingBox bounds, Random random, int x, int y, int z, int metadata, LootEntry[] loot, int count) {
        int worldX = this.getXWithOffset(x, z);
        int worldY = this.getYWithOffset(y);
        int worldZ = this.getZWithOffset(x, z);
        if (bounds.isVecInside(worldX, worldY, worldZ) && world.getBlockId(worldX, worldY, worldZ) != Block.dispenser.blockID) {
            world.checkLightFor(worldX, worldY, worldZ, Block.dispenser.blockID, this.getMetadataWithOffset(Block.dispenser.blockID, metadata));
            TileEntityDispenser dispenser = (TileEntityDispenser)world.getTileEntity(worldX, worldY, worldZ);
            if (dispenser != null) {
                LootEntry.addLoot(random, loot, dispenser, count);
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Passes the mapped point to DoorHelper.place with a wooden door; facing is passed on as
     * given, not through getMetadataWithOffset.
     */
    protected void placeDoor(World world, BoundingBox bounds, Random random, int x, int y, int z, int facing) {
        int worldX = this.getXWithOffset(x, z);
        int worldY = this.getYWithOffset(y);
        int worldZ = this.getZWithOffset(x, z);
        if (bounds.isVecInside(worldX, worldY, worldZ)) {
            DoorHelper.place(world, worldX, worldY, worldZ, facing, Block.doorWood);
        }

    }
}
