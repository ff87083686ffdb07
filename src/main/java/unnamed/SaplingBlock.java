/*
 * Implements a four-type sapling: metadata bits 0-1 pick oak, spruce, birch or jungle, and bit 8
 * marks the first growth stage. On random ticks with light of at least 9 above, a one-in-seven
 * roll either sets that bit or, if it is already set, calls growTree. growTree picks a generator
 * from the type and runs it at the sapling's position. Jungle saplings in a full 2x2 of that type
 * use a large generator anchored at the square's corner.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class SaplingBlock extends FlowerBlock {

   public static final String[] TYPES = new String[]{"oak", "spruce", "birch", "jungle"};

   protected SaplingBlock(int id, int texture) {
      super(id, texture);
      float radius = 0.4F;
      this.setBlockBounds(0.5F - radius, 0.0F, 0.5F - radius, 0.5F + radius, radius * 2.0F, 0.5F + radius);
      this.setCreativeTab(CreativeTabs.DECORATIONS);
   }

   @Override
   public void randomDisplayTick(World world, int x, int y, int z, Random random) {
      if(!world.processingLightUpdates) {
         super.randomDisplayTick(world, x, y, z, random);
         // Growth needs two successful rolls: the first sets bit 8, the second grows the tree.
         if(world.getLightValue2(x, y + 1, z) >= 9 && random.nextInt(7) == 0) {
            int meta = world.getBlockMetadata(x, y, z);
            if((meta & 8) == 0) {
               world.setBlockMetadata(x, y, z, meta | 8);
            } else {
               this.growTree(world, x, y, z, random);
            }
         }
      }

   }

   @Override
   public int damageDropped(int side, int meta) {
      int type = meta & 3;
      // Types 1, 2 and 3 return 63, 79 and 30; type 0 defers to the parent with the masked type.
      return type == 1?63:(type == 2?79:(type == 3?30:super.damageDropped(side, type)));
   }

   public void growTree(World world, int x, int y, int z, Random random) {
      int meta = world.getBlockMetadata(x, y, z) & 3;
      Object gen = null;
      int xOff = 0;
      int zOff = 0;
      boolean bigTree = false;
      if(meta == 1) {
         gen = new WorldGenTaiga1(true);
      } else if(meta == 2) {
         gen = new WorldGenBirchTree(true);
      } else if(meta == 3) {
         // Tries the four 2x2 squares containing this sapling, with x and z offsets of 0 or -1.
         // The first square whose four cells are all jungle saplings selects the large generator
         // with a random first argument of 10 to 29.
         label56:
         for(xOff = 0; xOff >= -1; --xOff) {
            for(zOff = 0; zOff >= -1; --zOff) {
               if(this.isMatchingLog(world, x + xOff, y, z + zOff, 3) && this.isMatchingLog(world, x + xOff + 1, y, z + zOff, 3) && this.isMatchingLog(world, x + xOff, y, z + zOff + 1, 3) && this.isMatchingLog(world, x + xOff + 1, y, z + zOff + 1, 3)) {
                  gen = new WorldGenMegaJungle(true, 10 + random.nextInt(20), 3, 3);
                  bigTree = true;
                  break label56;
               }
            }
         }

         if(gen == null) {
            // Without a full square, the offsets reset to 0 and the plain generator runs at the
            // sapling itself with a first argument of 4 to 10.
            zOff = xOff = 0;
            gen = new WorldGenTrees(true, 4 + random.nextInt(7), 3, 3, false);
         }
      } else {
         gen = new WorldGenTrees(true);
         if(random.nextInt(10) == 0) {
            // Oak saplings switch to the big-tree generator on a one-in-ten roll.
            gen = new WorldGenBigTree(true);
         }
      }

      // Before generating, each sapling cell is passed to checkLightNoUpdate with 0. If generate
      // returns false, the same cells get checkLightFor with this block id and type, covering all
      // four cells for a large tree.
      if(bigTree) {
         world.checkLightNoUpdate(x + xOff, y, z + zOff, 0);
         world.checkLightNoUpdate(x + xOff + 1, y, z + zOff, 0);
         world.checkLightNoUpdate(x + xOff, y, z + zOff + 1, 0);
         world.checkLightNoUpdate(x + xOff + 1, y, z + zOff + 1, 0);
      } else {
         world.checkLightNoUpdate(x, y, z, 0);
      }

      if(!((WorldFeature)gen).generate(world, random, x + xOff, y, z + zOff)) {
         if(bigTree) {
            world.checkLightFor(x + xOff, y, z + zOff, this.blockID, meta);
            world.checkLightFor(x + xOff + 1, y, z + zOff, this.blockID, meta);
            world.checkLightFor(x + xOff, y, z + zOff + 1, this.blockID, meta);
            world.checkLightFor(x + xOff + 1, y, z + zOff + 1, this.blockID, meta);
         } else {
            world.checkLightFor(x, y, z, this.blockID, meta);
         }
      }

   }

   public boolean isMatchingLog(World world, int x, int y, int z, int meta) {
      // Matches this block id with equal low two metadata bits, so the stage bit 8 is ignored.
      return world.getBlockId(x, y, z) == this.blockID && (world.getBlockMetadata(x, y, z) & 3) == meta;
   }

   @Override
   protected int idDropped(int meta) {
      // Keeps only the type bits, dropping the stage bit.
      return meta & 3;
   }

   @Override
   public void getSubBlocks(int id, CreativeTabs tab, List list) {
      list.add(new ItemStack2(id, 1, 0));
      list.add(new ItemStack2(id, 1, 1));
      list.add(new ItemStack2(id, 1, 2));
      list.add(new ItemStack2(id, 1, 3));
   }
}
