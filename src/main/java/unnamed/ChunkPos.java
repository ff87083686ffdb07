/*
 * Immutable chunk coordinate pair with 64-bit packing for hashing and helpers that find the
 * chunk's middle block.
 */
package unnamed;

public class ChunkPos {
   public final int x;
   public final int z;

   public ChunkPos(int x, int z) {
      this.x = x;
      this.z = z;
   }

   /**
    * Low 32 bits hold x and high 32 bits hold z; the mask stops a negative x such as -1 from
    * sign-extending over z's half.
    */
   public static long pack(int x, int z) {
      return (long)x & 4294967295L | ((long)z & 4294967295L) << 32;
   }

   @Override
   public int hashCode() {
      long packed = pack(this.x, this.z);
      return (int)packed ^ (int)(packed >> 32);
   }

   @Override
   public boolean equals(Object other) {
      ChunkPos pos = (ChunkPos)other;
      return pos.x == this.x && pos.z == this.z;
   }

   /**
    * Chunks are 16 blocks wide, so chunk 2 centers at 40 and chunk -1 at -8.
    */
   public int getCenterX() {
      return (this.x << 4) + 8;
   }

   public int getCenterZ() {
      return (this.z << 4) + 8;
   }

   public BlockCoord toBlockPos(int y) {
      return new BlockCoord(this.getCenterX(), y, this.getCenterZ());
   }

   @Override
   public String toString() {
      return "[" + this.x + ", " + this.z + "]";
   }
}
