/*
 * Builds a 7 by 11 by 7 branching room. createRoom finds a free box, addComponentParts lays blocks
 * in it, and addChildren requests one more piece. The layout is a two-layer brick floor, walls
 * with fence windows, steps of rising brick columns along z 5, a brick platform at height 7 and a
 * front opening, with columns filled down under the floor.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class LargeRoom extends BranchingPiece {

    public LargeRoom(int type, Random random, BoundingBox boundingBox, int facing) {
        super(type);
        this.coordBaseMode  = facing;
        this.boundingBox    = boundingBox;
    }

    @Override
    public void addChildren(StructurePiece parent, List list, Random random) {
        // The child is requested 6 up from minY and 2 along the face, from primaryPieces because
        // primary is false. The cast throws if the parent is not a ComponentStart.
        this.generateForward((ComponentStart) parent, list, random, 6, 2, false);
    }

    public static LargeRoom createRoom(List list, Random random, int chunkX, int chunkY, int chunkZ, int facing, int type) {
        BoundingBox bb =  BoundingBox.orientedBox(
            chunkX, chunkY, chunkZ,
            -2,     0,      0,
            7,      11,     7,
            facing
        );
        // Returns null when minY is 10 or lower, or when the box overlaps any piece already in the
        // list.
        return isBigEnough(bb) && StructurePiece.findIntersecting(list, bb) == null ? new LargeRoom(type, random, bb, facing) : null;
    }

    @Override
    public boolean addComponentParts(World world, Random random, BoundingBox bb) {
        fillWithEdgeBlocks(
            world, bb,
            0, 0, 0,
            6, 1, 6,
            Block.netherBrick.blockID, Block.netherBrick.blockID, false
        );
        // The space above the floor is filled with block id 0 first, so the walls and fittings
        // laid afterwards overwrite it.
        fillWithEdgeBlocks(
            world, bb,
            0, 2, 0,
            6, 10, 6,
            0, 0, false
        );
        // The front wall at z 0 covers only x 0-1 and 5-6. The x 2-4 gap is closed from height 5
        // upward by the fence and brick laid further down, leaving heights 2-4 open.
        fillWithEdgeBlocks(
            world, bb,
            0, 2, 0,
            1, 8, 0,
            Block.netherBrick.blockID, Block.netherBrick.blockID, false
        );
        fillWithEdgeBlocks(
            world, bb,
            5, 2, 0,
            6, 8, 0,
            Block.netherBrick.blockID, Block.netherBrick.blockID, false
        );
        fillWithEdgeBlocks(
            world, bb,
            0, 2, 1,
            0, 8, 6,
            Block.netherBrick.blockID, Block.netherBrick.blockID, false
        );
        fillWithEdgeBlocks(
            world, bb,
            6, 2, 1,
            6, 8, 6,
            Block.netherBrick.blockID, Block.netherBrick.blockID, false
        );
        fillWithEdgeBlocks(
            world, bb,
            1, 2, 6,
            5, 8, 6,
            Block.netherBrick.blockID, Block.netherBrick.blockID, false
        );
        fillWithEdgeBlocks(
            world, bb,
            0, 3, 2,
            0, 5, 4,
            Block.netherFence.blockID, Block.netherFence.blockID, false
        );
        // The right wall gets two separate fence windows, at z 2 and z 4, keeping brick at z 3.
        fillWithEdgeBlocks(
            world, bb,
            6, 3, 2,
            6, 5, 2,
            Block.netherFence.blockID, Block.netherFence.blockID, false
        );
        fillWithEdgeBlocks(
            world, bb,
            6, 3, 4,
            6, 5, 4,
            Block.netherFence.blockID, Block.netherFence.blockID, false
        );
        // Along z 5 the brick rises one block per step, from height 2 at x 5 to height 6 at x 1.
        this.placeBlock(
            world,
            Block.netherBrick.blockID, 0,
            5, 2, 5,
            bb
        );
        fillWithEdgeBlocks(
            world, bb,
            4, 2, 5,
            4, 3, 5,
            Block.netherBrick.blockID, Block.netherBrick.blockID, false
        );
        fillWithEdgeBlocks(
            world, bb,
            3, 2, 5,
            3, 4, 5,
            Block.netherBrick.blockID, Block.netherBrick.blockID, false
        );
        fillWithEdgeBlocks(
            world, bb,
            2, 2, 5,
            2, 5, 5,
            Block.netherBrick.blockID, Block.netherBrick.blockID, false
        );
        fillWithEdgeBlocks(
            world, bb,
            1, 2, 5,
            1, 6, 5,
            Block.netherBrick.blockID, Block.netherBrick.blockID, false
        );
        fillWithEdgeBlocks(
            world, bb,
            1, 7, 1,
            5, 7, 4,
            Block.netherBrick.blockID, Block.netherBrick.blockID, false
        );
        // Opens x 6, z 2-4 at height 8 in the right wall, one block above the platform at height
        // 7.
        fillWithEdgeBlocks(
            world, bb,
            6, 8, 2,
            6, 8, 4,
            0, 0, false
        );
        fillWithEdgeBlocks(
            world, bb,
            2, 6, 0,
            4, 8, 0,
            Block.netherBrick.blockID, Block.netherBrick.blockID, false
        );
        fillWithEdgeBlocks(
            world, bb,
            2, 5, 0,
            4, 5, 0,
            Block.netherFence.blockID, Block.netherFence.blockID, false
        );

        // fillColumnDown starts at height -1 under each of the 49 floor cells.
        for (int i = 0; i <= 6; i++) {
            for (int j = 0; j <= 6; j++) {
                this.fillColumnDown(
                    world,
                    Block.netherBrick.blockID, 0,
                    i, -1, j,
                    bb
                );
            }
        }

        return true;
    }
}
