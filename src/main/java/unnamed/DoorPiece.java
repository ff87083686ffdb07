/*
 * Builds doorways in the walls of structure pieces and spawns the pieces that attach beyond them.
 * A subclass picks a style with randomDoorType and draws it with buildDoor, which writes through
 * the inherited placeBlock, so each block is mapped from local to world coordinates and clipped to
 * the given bounds. The three spawn helpers turn the bounding box and coordBaseMode into a world
 * position just outside one face. They pass it to DoorPieceFactory.create along with an
 * orientation, this piece's componentType and the shared pieces list.
 */
package unnamed;

import java.util.List;
import java.util.Random;

abstract class DoorPiece extends StructurePiece {
    protected DoorPiece(int componentType) {
        super(componentType);
    }

    /**
     * Coordinates are local: the doorway is a 3-wide, 3-tall frame spanning x..x+2 and y..y+2 in
     * the single plane z, with the passage in column x+1 at heights y and y+1.
     */
    protected void buildDoor(World world, Random random, BoundingBox bounds, DoorType doorType, int x, int y, int z) {
        switch(doorType) {
            case WOOD_DOOR:
                // The seven stone-brick placements form the two jambs and the lintel; the two door
                // placements then fill the passage, the bottom with metadata 0 and the top with
                // metadata 8.
                this.placeBlock(world, Block.stoneBrickSmooth.blockID, 0, x, y, z, bounds);
                this.placeBlock(world, Block.stoneBrickSmooth.blockID, 0, x, y + 1, z, bounds);
                this.placeBlock(world, Block.stoneBrickSmooth.blockID, 0, x, y + 2, z, bounds);
                this.placeBlock(world, Block.stoneBrickSmooth.blockID, 0, x + 1, y + 2, z, bounds);
                this.placeBlock(world, Block.stoneBrickSmooth.blockID, 0, x + 2, y + 2, z, bounds);
                this.placeBlock(world, Block.stoneBrickSmooth.blockID, 0, x + 2, y + 1, z, bounds);
                this.placeBlock(world, Block.stoneBrickSmooth.blockID, 0, x + 2, y, z, bounds);
                this.placeBlock(world, Block.doorWood.blockID, 0, x + 1, y, z, bounds);
                this.placeBlock(world, Block.doorWood.blockID, 8, x + 1, y + 1, z, bounds);
                break;
            case GRATES:
                // The passage cells get id 0 first, and the iron fence then takes the frame, so
                // the middle column stays open below the lintel.
                this.placeBlock(world, 0, 0, x + 1, y, z, bounds);
                this.placeBlock(world, 0, 0, x + 1, y + 1, z, bounds);
                this.placeBlock(world, Block.fenceIron.blockID, 0, x, y, z, bounds);
                this.placeBlock(world, Block.fenceIron.blockID, 0, x, y + 1, z, bounds);
                this.placeBlock(world, Block.fenceIron.blockID, 0, x, y + 2, z, bounds);
                this.placeBlock(world, Block.fenceIron.blockID, 0, x + 1, y + 2, z, bounds);
                this.placeBlock(world, Block.fenceIron.blockID, 0, x + 2, y + 2, z, bounds);
                this.placeBlock(world, Block.fenceIron.blockID, 0, x + 2, y + 1, z, bounds);
                this.placeBlock(world, Block.fenceIron.blockID, 0, x + 2, y, z, bounds);
                break;
            case IRON_DOOR:
                this.placeBlock(world, Block.stoneBrickSmooth.blockID, 0, x, y, z, bounds);
                this.placeBlock(world, Block.stoneBrickSmooth.blockID, 0, x, y + 1, z, bounds);
                this.placeBlock(world, Block.stoneBrickSmooth.blockID, 0, x, y + 2, z, bounds);
                this.placeBlock(world, Block.stoneBrickSmooth.blockID, 0, x + 1, y + 2, z, bounds);
                this.placeBlock(world, Block.stoneBrickSmooth.blockID, 0, x + 2, y + 2, z, bounds);
                this.placeBlock(world, Block.stoneBrickSmooth.blockID, 0, x + 2, y + 1, z, bounds);
                this.placeBlock(world, Block.stoneBrickSmooth.blockID, 0, x + 2, y, z, bounds);
                this.placeBlock(world, Block.doorIron.blockID, 0, x + 1, y, z, bounds);
                this.placeBlock(world, Block.doorIron.blockID, 8, x + 1, y + 1, z, bounds);
                // The buttons sit beside the right jamb at x+2, one on each side of the wall plane
                // (z+1 and z-1); their metadata goes through getMetadataWithOffset, so in mode 0
                // the 4 becomes 3 and the 3 becomes 4.
                this.placeBlock(world, Block.buttonStone.blockID, this.getMetadataWithOffset(Block.buttonStone.blockID, 4), x + 2, y + 1, z + 1, bounds);
                this.placeBlock(world, Block.buttonStone.blockID, this.getMetadataWithOffset(Block.buttonStone.blockID, 3), x + 2, y + 1, z - 1, bounds);
                break;
            default:
                // OPENING lands here: x + 3 - 1 is x+2, and y+2 likewise; the box is one block
                // thick in z, so every cell counts as edge and all nine frame cells get id 0.
                this.fillWithEdgeBlocks(world, bounds, x, y, z, x + 3 - 1, y + 3 - 1, z, 0, 0, false);
        }

    }

    /**
     * Draws one of five equally likely values, and both 0 and 1 give OPENING, so an opening comes
     * out 2 times in 5 and each other style 1 time in 5; the default case only satisfies the
     * compiler.
     */
    protected DoorType randomDoorType(Random random) {
        switch(random.nextInt(5)) {
            case 0:
            case 1:
            default:
                return DoorType.OPENING;
            case 2:
                return DoorType.WOOD_DOOR;
            case 3:
                return DoorType.GRATES;
            case 4:
                return DoorType.IRON_DOOR;
        }
    }

    /**
     * Keeps this piece's coordBaseMode: mode 0 starts at maxZ+1, mode 2 at minZ-1, mode 1 at
     * minX-1 and mode 3 at maxX+1, with horizontalOffset along the face and verticalOffset added
     * to minY. E.g. mode 0 with minX 10, maxZ 20 and offsets 1, 0 starts at x 11, z 21; other
     * modes give null.
     */
    protected StructurePiece getNextComponent(ComponentContext context, List pieces, Random random, int horizontalOffset, int verticalOffset) {
        switch(this.coordBaseMode) {
            case 0:
                return DoorPieceFactory.create(context, pieces, random, this.boundingBox.minX + horizontalOffset, this.boundingBox.minY + verticalOffset, this.boundingBox.maxZ + 1, this.coordBaseMode, this.getComponentType());
            case 1:
                return DoorPieceFactory.create(context, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY + verticalOffset, this.boundingBox.minZ + horizontalOffset, this.coordBaseMode, this.getComponentType());
            case 2:
                return DoorPieceFactory.create(context, pieces, random, this.boundingBox.minX + horizontalOffset, this.boundingBox.minY + verticalOffset, this.boundingBox.minZ - 1, this.coordBaseMode, this.getComponentType());
            case 3:
                return DoorPieceFactory.create(context, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY + verticalOffset, this.boundingBox.minZ + horizontalOffset, this.coordBaseMode, this.getComponentType());
            default:
                return null;
        }
    }

    /**
     * Parameters are vertical then horizontal, the reverse of getNextComponent. Modes 0 and 2
     * spawn at minX-1 with orientation 1, and modes 1 and 3 spawn at minZ-1 with orientation 2, so
     * for modes 0 to 3 the side is on the low X or low Z face.
     */
    protected StructurePiece createSideComponent(ComponentContext context, List pieces, Random random, int verticalOffset, int horizontalOffset) {
        switch(this.coordBaseMode) {
            case 0:
                return DoorPieceFactory.create(context, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY + verticalOffset, this.boundingBox.minZ + horizontalOffset, 1, this.getComponentType());
            case 1:
                return DoorPieceFactory.create(context, pieces, random, this.boundingBox.minX + horizontalOffset, this.boundingBox.minY + verticalOffset, this.boundingBox.minZ - 1, 2, this.getComponentType());
            case 2:
                return DoorPieceFactory.create(context, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY + verticalOffset, this.boundingBox.minZ + horizontalOffset, 1, this.getComponentType());
            case 3:
                return DoorPieceFactory.create(context, pieces, random, this.boundingBox.minX + horizontalOffset, this.boundingBox.minY + verticalOffset, this.boundingBox.minZ - 1, 2, this.getComponentType());
            default:
                return null;
        }
    }

    /**
     * Mirror of createSideComponent on the high faces: modes 0 and 2 spawn at maxX+1 with
     * orientation 3, modes 1 and 3 at maxZ+1 with orientation 0, and other modes give null.
     */
    protected StructurePiece createOtherSideComponent(ComponentContext context, List pieces, Random random, int verticalOffset, int horizontalOffset) {
        switch(this.coordBaseMode) {
            case 0:
                return DoorPieceFactory.create(context, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY + verticalOffset, this.boundingBox.minZ + horizontalOffset, 3, this.getComponentType());
            case 1:
                return DoorPieceFactory.create(context, pieces, random, this.boundingBox.minX + horizontalOffset, this.boundingBox.minY + verticalOffset, this.boundingBox.maxZ + 1, 0, this.getComponentType());
            case 2:
                return DoorPieceFactory.create(context, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY + verticalOffset, this.boundingBox.minZ + horizontalOffset, 3, this.getComponentType());
            case 3:
                return DoorPieceFactory.create(context, pieces, random, this.boundingBox.minX + horizontalOffset, this.boundingBox.minY + verticalOffset, this.boundingBox.maxZ + 1, 0, this.getComponentType());
            default:
                return null;
        }
    }

    /**
     * True only for a non-null box whose minY is above 10: minY 10 gives false, 11 gives true.
     */
    protected static boolean isBigEnough(BoundingBox bounds) {
        return bounds != null && bounds.minY > 10;
    }
}
