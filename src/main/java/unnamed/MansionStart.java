/*
 * Assembles a mansion layout. It builds the piece weights, creates the context two blocks inside
 * the chunk corner, and lets the context add the first pieces. It then repeatedly removes a random
 * pending room, or a random hall once no rooms remain, and lets it add more pieces. The start is
 * kept only if more than two non-passage pieces result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

class MansionStart extends Feature {
	
	private boolean keep = false;
	
	public MansionStart(World world, Random random, int chunkX, int chunkZ, int mansionData) {
		ArrayList weights = PieceFactory.buildPieceWeights(random, mansionData);
		MansionContext context = new MansionContext(world.getBiomeProvider(), 0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2, weights, mansionData);
		children.add(context);
		context.addChildren(context, children, random);
		ArrayList rooms = context.rooms;
		ArrayList halls = context.halls;
        
		// Expanding a piece can queue new rooms or halls, so the loop runs until both queues are
		// empty. Every pending room is expanded before any hall.
		while(!rooms.isEmpty() || !halls.isEmpty()) {
            if(rooms.isEmpty()) {
                int r = random.nextInt(halls.size());
                StructurePiece u = (StructurePiece)halls.remove(r);
                u.addChildren(context, children, random);
            } else {
                int r = random.nextInt(rooms.size());
                StructurePiece u = (StructurePiece)rooms.remove(r);
                u.addChildren(context, children, random);
            }
        }
		this.calculateBounds();
		
		int i = 0;
        
		// passages do not count towards the pieces needed to keep this start
		StructurePiece piece;
		for (Iterator iterator = this.children.iterator(); iterator.hasNext(); ) {
			piece = (StructurePiece)iterator.next();
			if (!(piece instanceof PassagePiece)) {
				++i;
			}
		}
        
        // The context was added to children at 312, so it is part of this count unless it is a
        // PassagePiece.
        keep = i > 2;
	}
	
	@Override
	public boolean shouldKeep() {
		return keep;
	}

}
