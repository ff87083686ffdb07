/*
 * A wool block with 16 metadata variants, and getSubBlocks lists all 16 for the creative tab. Its
 * drop damage and both colour helpers invert the low four bits.
 */
package unnamed;

import java.util.List;

public class BlockCloth
        extends Block {
    public BlockCloth() {
        super(35, 64, Material.cloth);
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public int damageDropped(int metadataDropped, final int n) {
        if (n == 0) {
            metadataDropped = this.metadataDropped;
        } else {
            // For example, n = 1 gives n2 = ~1. n2 & 8 is 8, which shifts to 1, and n2 & 7 is 6,
            // so the result is 113 + 1 + 6 × 16 = 210.
            final int n2 = ~(n & 0xF);
            metadataDropped = 113 + ((n2 & 0x8) >> 3) + (n2 & 0x7) * 16;
        }
        return metadataDropped;
    }

    @Override
    protected int idDropped(final int n) {
        return n;
    }

    public static int getDyeColor(final int n) {
        // For example, 3 gives ~3 & 15 = 12. getWoolColor computes the same value.
        return ~n & 0xF;
    }

    public static int getWoolColor(final int n) {
        return ~n & 0xF;
    }

    @Override
    public void getSubBlocks(final int n, final CreativeTabs creativeTabs, final List list) {
        for (int i = 0; i < 16; ++i) {
            list.add(new ItemStack2(n, 1, i));
        }
    }
}
