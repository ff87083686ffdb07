/*
 * Keeps at most one start per chunk and uses those starts to generate, query and locate
 * structures. tryGenerateStart adds a start when the subclass's canSpawnStructureAtCoords allows
 * it. generateStructureInChunk, isPositionInStructure and getNearestStructurePos then read only
 * starts whose shouldKeep is true. getNearestStructurePos reseeds the shared rand and stores the
 * world in the inherited world field.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class MapGenStructure extends StructureGenerator {
    /**
     * Maps ChunkPos.pack(chunkX, chunkZ) to that chunk's Feature; chunks that failed the spawn
     * check get no entry, so they are checked again on a later call.
     */
    protected Map structureStarts = new HashMap();

    @Override
    protected void tryGenerateStart(World world, int chunkX, int chunkZ, int originChunkX, int originChunkZ, byte[] blocks) {
        if (!this.structureStarts.containsKey(ChunkPos.pack(chunkX, chunkZ))) {
            // One value is drawn before the spawn check, so later draws from rand see the sequence
            // one step further on.
            this.rand.nextInt();
            if (this.canSpawnStructureAtCoords(chunkX, chunkZ)) {
                Feature start = this.createStructureStart(chunkX, chunkZ);
                this.structureStarts.put(ChunkPos.pack(chunkX, chunkZ), start);
            }

        }
    }

    public boolean generateStructureInChunk(World world, Random random, int chunkX, int chunkZ) {
        // The area starts 8 blocks into the chunk and spans 16 by 16, e.g. chunk 2 gives x 40 to
        // 55; the result is true if at least one kept start overlapped it.
        int blockX = (chunkX << 4) + 8;
        int blockZ = (chunkZ << 4) + 8;
        boolean generated = false;

        Feature start;
        for(Iterator iterator = this.structureStarts.values().iterator(); iterator.hasNext(); ) {
            start = (Feature)iterator.next();
            if (start.shouldKeep() && start.getBounds().intersects(blockX, blockZ, blockX + 15, blockZ + 15)) {
                start.pruneChildren(world, random, new BoundingBox(blockX, blockZ, blockX + 15, blockZ + 15));
                generated = true;
            }
        }

        return generated;
    }

    public boolean isPositionInStructure(int x, int y, int z) {
        Iterator startIterator = this.structureStarts.values().iterator();

        // Skips starts that are not kept or whose bounds miss the column x, z, then tests the
        // point against each child's box; true at the first hit, false once the starts run out.
        while(true) {
            Feature start;
            do {
                if (!startIterator.hasNext()) {
                    return false;
                }

                start = (Feature)startIterator.next();
            } while(!start.shouldKeep() || !start.getBounds().intersects(x, z, x, z));

            Iterator pieceIterator = start.getChildren().iterator();

            while(pieceIterator.hasNext()) {
                StructurePiece piece = (StructurePiece)pieceIterator.next();
                if (piece.getBoundingBox().isVecInside(x, y, z)) {
                    return true;
                }
            }
        }
    }

    public BlockCoord getNearestStructurePos(World world, int x, int y, int z) {
        this.world = world;
        // For a given world seed the query chunk always gets the same seed: two longs drawn from
        // the world seed multiply the chunk coordinates and are XORed with it, and
        // tryGenerateStart may then add that chunk's start before the search.
        this.rand.setSeed(world.getSeed());
        long xMultiplier = this.rand.nextLong();
        long zMultiplier = this.rand.nextLong();
        long xPart = (long)(x >> 4) * xMultiplier;
        long zPart = (long)(z >> 4) * zMultiplier;
        this.rand.setSeed(xPart ^ zPart ^ world.getSeed());
        this.tryGenerateStart(world, x >> 4, z >> 4, 0, 0, null);
        double nearestDistance = Double.MAX_VALUE;
        BlockCoord nearest = null;
        Iterator startIterator = this.structureStarts.values().iterator();

        int dx;
        int dy;
        int dz;
        double distance;
        while(startIterator.hasNext()) {
            Feature start = (Feature)startIterator.next();
            if (start.shouldKeep()) {
                // Each kept start is located by the min corner of its first child, so a kept start
                // with no children would make get(0) throw; squared distances keep the ordering.
                StructurePiece firstPiece = (StructurePiece)start.getChildren().get(0);
                BlockCoord position = firstPiece.getPosition();
                dx = position.blockX - x;
                dy = position.blockY - y;
                dz = position.blockZ - z;
                distance = (double)(dx * dx + dy * dy + dz * dz);
                if (distance < nearestDistance) {
                    nearestDistance = distance;
                    nearest = position;
                }
            }
        }

        if (nearest != null) {
            return nearest;
        } else {
            // Reached only when no kept start exists, so nearestDistance is still
            // Double.MAX_VALUE; the base getCandidatePositions returns null, giving a null result.
            List candidates = this.getCandidatePositions();
            if (candidates != null) {
                nearest = null;
                Iterator candidateIterator = candidates.iterator();

                while(candidateIterator.hasNext()) {
                    BlockCoord candidate = (BlockCoord)candidateIterator.next();
                    dx = candidate.blockX - x;
                    dy = candidate.blockY - y;
                    dz = candidate.blockZ - z;
                    distance = (double)(dx * dx + dy * dy + dz * dz);
                    if (distance < nearestDistance) {
                        nearestDistance = distance;
                        nearest = candidate;
                    }
                }

                return nearest;
            } else {
                return null;
            }
        }
    }

    protected List getCandidatePositions() {
        return null;
    }

    protected abstract boolean canSpawnStructureAtCoords(int chunkX, int chunkZ);

    protected abstract Feature createStructureStart(int chunkX, int chunkZ);
}
