// Stand-in for the game's mansion start piece: holds the mansion's box, biome source and pending pieces (not rebuilt).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MansionContext extends MansionPiece {
    public ArrayList rooms = new ArrayList();
    public ArrayList halls = new ArrayList();
    public List availablePieces;
    public PieceWeight2 lastPieceWeight;
    public int depthBonus;
    private final BiomeSource biomeSource;
    private final int mansionData;
    private final BoundingBox mansionBox;

    public MansionContext(BiomeSource biomeSource, int depth, Random random, int x, int z, ArrayList weights, int mansionData) {
        super(null, depth);
        this.context = this;
        this.biomeSource = biomeSource;
        this.availablePieces = weights;
        this.mansionData = mansionData;
        this.mansionBox = new BoundingBox(x, z, x, z);
        this.boundingBox = this.mansionBox;
    }

    public BoundingBox getMansionBox() {
        return this.mansionBox;
    }

    public BiomeSource getBiomeProvider() {
        return this.biomeSource;
    }

    @Override
    public boolean addComponentParts(World world, Random random, BoundingBox bounds) {
        // Places no blocks, though the game's start piece builds its part of the structure; true
        // still reports success.
        return true;
    }
}
