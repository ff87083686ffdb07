/*
 * Builds a 7 by 9 by 7 branching room open on all four sides. createRoom finds a free box,
 * addComponentParts lays blocks in it, and addChildren requests up to three neighbours. Each face
 * keeps brick only at its two-block corners up to height 6. Over the middle positions 2-4 it has
 * fence at height 5 and brick at height 6, leaving heights 2-4 open.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class SmallRoom extends BranchingPiece {

    public SmallRoom(int type, Random random, BoundingBox boundingBox, int facing) {
        super(type);
        this.coordBaseMode  = facing;
        this.boundingBox    = boundingBox;
    }

    @Override
    public void addChildren(StructurePiece parent, List list, Random random) {
        // Makes three requests, left, right and forward, each at height offset 0 and side offset 2
        // from primaryPieces. generateLeft takes chunkX before chunkY while the other two take
        // chunkY first, so the swapped 2 and 0 mean the same offsets.
        this.generateLeft((ComponentStart) parent, list, random, 2, 0, false);
        this.generateRight((ComponentStart) parent, list, random, 0, 2, false);
        this.generateForward((ComponentStart) parent, list, random, 0, 2, false);
    }

    public static SmallRoom createRoom(List list, Random random, int chunkX, int chunkY, int chunkZ, int facing, int type) {
        BoundingBox bb =  BoundingBox.orientedBox(
            chunkX, chunkY, chunkZ,
            -2,     0,      0,
            7,      9,      7,
            facing
        );
        // Returns null when minY is 10 or less, or when the box overlaps a piece already in the
        // list.
        return isBigEnough(bb) && StructurePiece.findIntersecting(list, bb) == null ? new SmallRoom(type, random, bb, facing) : null;
    }

    @Override
    public boolean addComponentParts(World world, Random random, BoundingBox bb) {
        fillWithEdgeBlocks(
            world, bb,
            0, 0, 0,
            6, 1, 6,
            Block.netherBrick.blockID, Block.netherBrick.blockID, false
        );
        // The space above the floor is filled with block id 0 first, so the walls laid afterwards
        // overwrite it. It stops at height 7, against 10 in LargeRoom.
        fillWithEdgeBlocks(
            world, bb,
            0, 2, 0,
            6, 7, 6,
            0, 0, false
        );
        // The next eight calls build the corners: two blocks along the z 0 or z 6 face and two
        // along the x 0 or x 6 face, overlapping at each corner block.
        fillWithEdgeBlocks(
            world, bb,
            0, 2, 0,
            1, 6, 0,
            Block.netherBrick.blockID, Block.netherBrick.blockID, false
        );
        fillWithEdgeBlocks(
            world, bb,
            0, 2, 6,
            1, 6, 6,
            Block.netherBrick.blockID, Block.netherBrick.blockID, false
        );
        fillWithEdgeBlocks(
            world, bb,
            5, 2, 0,
            6, 6, 0,
            Block.netherBrick.blockID, Block.netherBrick.blockID, false
        );
        fillWithEdgeBlocks(
            world, bb,
            5, 2, 6,
            6, 6, 6,
            Block.netherBrick.blockID, Block.netherBrick.blockID, false
        );
        fillWithEdgeBlocks(
            world, bb,
            0, 2, 0,
            0, 6, 1,
            Block.netherBrick.blockID, Block.netherBrick.blockID, false
        );
        fillWithEdgeBlocks(
            world, bb,
            0, 2, 5,
            0, 6, 6,
            Block.netherBrick.blockID, Block.netherBrick.blockID, false
        );
        fillWithEdgeBlocks(
            world, bb,
            6, 2, 0,
            6, 6, 1,
            Block.netherBrick.blockID, Block.netherBrick.blockID, false
        );
        fillWithEdgeBlocks(
            world, bb,
            6, 2, 5,
            6, 6, 6,
            Block.netherBrick.blockID, Block.netherBrick.blockID, false
        );
        // All four faces get the same top: brick at height 6 over fence at height 5, across
        // positions 2-4.
        fillWithEdgeBlocks(
            world, bb,
            2, 6, 0,
            4, 6, 0,
            Block.netherBrick.blockID, Block.netherBrick.blockID, false
        );
        fillWithEdgeBlocks(
            world, bb,
            2, 5, 0,
            4, 5, 0,
            Block.netherFence.blockID, Block.netherFence.blockID, false
        );
        fillWithEdgeBlocks(
            world, bb,
            2, 6, 6,
            4, 6, 6,
            Block.netherBrick.blockID, Block.netherBrick.blockID, false
        );
        fillWithEdgeBlocks(
            world, bb,
            2, 5, 6,
            4, 5, 6,
            Block.netherFence.blockID, Block.netherFence.blockID, false
        );
        fillWithEdgeBlocks(
            world, bb,
            0, 6, 2,
            0, 6, 4,
            Block.netherBrick.blockID, Block.netherBrick.blockID, false
        );
        fillWithEdgeBlocks(
            world, bb,
            0, 5, 2,
            0, 5, 4,
            Block.netherFence.blockID, Block.netherFence.blockID, false
        );
        fillWithEdgeBlocks(
            world, bb,
            6, 6, 2,
            6, 6, 4,
            Block.netherBrick.blockID, Block.netherBrick.blockID, false
        );
        fillWithEdgeBlocks(
            world, bb,
            6, 5, 2,
            6, 5, 4,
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
