/*
 * Block whose drops depend on metadata and side. damageDropped picks one of several offsets from
 * metadataDropped, and the dropped id is always the brown mushroom id shifted by textureOffset.
 */
package unnamed;

import java.util.Random;

public class CropBlock3 extends Block {
    private int textureOffset;

    public CropBlock3(int blockID, Material material, int blockTexture, int textureOffset) {
        super(blockID, blockTexture, material);
        this.textureOffset = textureOffset;
    }

    @Override
    public int damageDropped(int side, int meta) {
        // Checked in this order. Meta 10 on sides above 1 gives base − 1. Meta 1–9 on side 1, or
        // the matching edge cells on sides 2–5 (1–3, 7–9, 1/4/7, 3/6/9), give base − 16 −
        // textureOffset, as does meta 14 on any side. Meta 15 gives base − 1, and the rest give
        // base. Example: meta 4 on side 4 gives base − 16 − textureOffset.
        return meta == 10 && side > 1 ? this.metadataDropped - 1 : (meta >= 1 && meta <= 9 && side == 1 ? this.metadataDropped - 16 - this.textureOffset : (meta >= 1 && meta <= 3 && side == 2 ? this.metadataDropped - 16 - this.textureOffset : (meta >= 7 && meta <= 9 && side == 3 ? this.metadataDropped - 16 - this.textureOffset : ((meta == 1 || meta == 4 || meta == 7) && side == 4 ? this.metadataDropped - 16 - this.textureOffset : ((meta == 3 || meta == 6 || meta == 9) && side == 5 ? this.metadataDropped - 16 - this.textureOffset : (meta == 14 ? this.metadataDropped - 16 - this.textureOffset : (meta == 15 ? this.metadataDropped - 1 : this.metadataDropped)))))));
    }

    @Override
    public int quantityDroppedRandom(Random random) {
        // nextInt(10) − 7 spans −7..2 and is clamped at 0, so seven rolls in ten drop nothing, and
        // 1 and 2 each come up once in ten.
        int count = random.nextInt(10) - 7;
        if (count < 0) {
            count = 0;
        }

        return count;
    }

    @Override
    public int idDropped(int blockMeta, Random random, int fortune) {
        return Block.mushroomBrown.blockID + this.textureOffset;
    }

    @Override
    public int getDamageValue(World world, int x, int y, int z) {
        return Block.mushroomBrown.blockID + this.textureOffset;
    }
}
