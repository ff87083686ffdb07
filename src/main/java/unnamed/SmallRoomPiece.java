/*
 * Places a 3x4x2 lamp post: a three-block fence column under a cloth block, with a torch at each
 * of its four sides. findPosition checks only that the oriented box overlaps no existing piece.
 * The ground offset runs once, on the first call that finds ground.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class SmallRoomPiece extends MansionPiece {
	
	private int groundY = -1;
	
	public SmallRoomPiece(MansionContext mansion, int depth, Random random, BoundingBox bounds, int dir) {
		super(mansion, depth);
		coordBaseMode = dir;
		boundingBox = bounds;
	}

	public static BoundingBox findPosition(MansionContext mansion, List list, Random random, int x,int y,int z, int coordBaseMode) {
    	BoundingBox bounds = BoundingBox.orientedBox(x,y,z,0,0,0,3,4,2, coordBaseMode);
        return StructurePiece.findIntersecting(list,bounds) != null ? null : bounds;
    }
	
	@Override
	public boolean addComponentParts(World world, Random random, BoundingBox chunkBox) {
		if(groundY < 0) {
			groundY = this.getGroundLevel(world, chunkBox);
			if(groundY < 0) {return true;}
			// Unlike the other pieces, this offset uses minY: minY becomes groundY + 3. For
			// example, groundY 64 gives minY 67.
			this.boundingBox.offset(0, (groundY - this.boundingBox.minY) + 4 - 1, 0);
		}
		this.fillWithEdgeBlocks(world, chunkBox, 0, 0, 0, 2, 3, 1, 0, 0, false);
		this.placeBlock(world, Block.fence.blockID, 0, 1, 0, 0, chunkBox);
		this.placeBlock(world, Block.fence.blockID, 0, 1, 1, 0, chunkBox);
		this.placeBlock(world, Block.fence.blockID, 0, 1, 2, 0, chunkBox);
		this.placeBlock(world, Block.cloth.blockID, 15, 1, 3, 0, chunkBox);
		this.placeBlock(world, Block.torch.blockID, 15, 0, 3, 0, chunkBox);
		this.placeBlock(world, Block.torch.blockID, 15, 1, 3, 1, chunkBox);
		this.placeBlock(world, Block.torch.blockID, 15, 2, 3, 0, chunkBox);
		// This torch is at z -1, one row outside the piece's own box.
		this.placeBlock(world, Block.torch.blockID, 15, 1, 3, -1, chunkBox);
		
		return true;
	}

}
