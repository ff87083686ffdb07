/*
 * Models one explosion in two phases that must run in order. calculateAffectedBlocks casts rays to
 * fill affectedBlocks, then damages and pushes nearby entities. explode then plays effects, drops
 * and removes those blocks, and can light fires. The power field is read by both phases and is
 * doubled only while the first one runs. Pushes given to players are also kept in playerKnockbacks
 * for callers to read afterwards.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Explosion {
   public boolean causesFire = false;
   /**
    * Rays start from each surface cell of a 16x16x16 grid, which is 4096 - 2744 = 1352 rays.
    */
   private int gridSize = 16;
   private Random random = new Random();
   private World world;
   public double centerX;
   public double centerY;
   public double centerZ;
   public Entity source;
   public float power;
   public List affectedBlocks = new ArrayList();
   private Map playerKnockbacks = new HashMap();

   public Explosion(World world, Entity source, double x, double y, double z, float power) {
      this.world = world;
      this.source = source;
      this.power = power;
      this.centerX = x;
      this.centerY = y;
      this.centerZ = z;
   }

   /**
    * Casts rays until their strength runs out, then hits entities within twice the power, and
    * restores power before returning.
    */
   public void calculateAffectedBlocks() {
      float originalPower = this.power;
      // A HashSet lists a block only once, even when many rays cross it.
      HashSet blocks = new HashSet();

      // cast rays from every point on the surface of the grid cube
      for(int i = 0; i < this.gridSize; ++i) {
         for(int j = 0; j < this.gridSize; ++j) {
            for(int k = 0; k < this.gridSize; ++k) {
               if(i == 0 || i == this.gridSize - 1 || j == 0 || j == this.gridSize - 1 || k == 0 || k == this.gridSize - 1) {
                  // Maps index 0..15 to -1..1 on each axis, and the vector is then normalised so
                  // every ray steps the same distance.
                  double dirX = (double)((float)i / ((float)this.gridSize - 1.0F) * 2.0F - 1.0F);
                  double dirY = (double)((float)j / ((float)this.gridSize - 1.0F) * 2.0F - 1.0F);
                  double dirZ = (double)((float)k / ((float)this.gridSize - 1.0F) * 2.0F - 1.0F);
                  double length = Math.sqrt(dirX * dirX + dirY * dirY + dirZ * dirZ);
                  dirX /= length;
                  dirY /= length;
                  dirZ /= length;
                  // Each ray starts at 0.7 to 1.3 times the power, so the crater edge varies.
                  float strength = this.power * (0.7F + this.world.random.nextFloat() * 0.6F);
                  double rayX = this.centerX;
                  double rayY = this.centerY;
                  double rayZ = this.centerZ;

                  // Each 0.3-block step costs 0.225 strength even in air, and a non-air block
                  // costs a further (resistance + 0.3) * 0.3.
                  for(float step = 0.3F; strength > 0.0F; strength -= step * 0.75F) {
                     int blockX = MathHelper.floor(rayX);
                     int blockY = MathHelper.floor(rayY);
                     int blockZ = MathHelper.floor(rayZ);
                     int blockId = this.world.getBlockId(blockX, blockY, blockZ);
                     if(blockId > 0) {
                        strength -= (Block.blocksList[blockId].getExplosionResistance(this.source) + 0.3F) * step;
                     }

                     // A block is recorded only if the ray still has strength after paying for it,
                     // so a resistant block can stop a ray and survive.
                     if(strength > 0.0F) {
                        blocks.add(new BlockCoord(blockX, blockY, blockZ));
                     }

                     rayX += dirX * (double)step;
                     rayY += dirY * (double)step;
                     rayZ += dirZ * (double)step;
                  }
               }
            }
         }
      }

      this.affectedBlocks.addAll(blocks);
      // The doubled power sets both the entity search box and the damage scale below.
      this.power *= 2.0F;
      int minX = MathHelper.floor(this.centerX - (double)this.power - 1.0D);
      int maxX = MathHelper.floor(this.centerX + (double)this.power + 1.0D);
      int minY = MathHelper.floor(this.centerY - (double)this.power - 1.0D);
      int maxY = MathHelper.floor(this.centerY + (double)this.power + 1.0D);
      int minZ = MathHelper.floor(this.centerZ - (double)this.power - 1.0D);
      int maxZ = MathHelper.floor(this.centerZ + (double)this.power + 1.0D);
      List entities = this.world.getEntitiesWithinAABBExcluding(this.source, AxisAlignedBB.getPool().next((double)minX, (double)minY, (double)minZ, (double)maxX, (double)maxY, (double)maxZ));
      Vec32 center = Vec32.getPool().next(this.centerX, this.centerY, this.centerZ);

      for(int index = 0; index < entities.size(); ++index) {
         Entity entity = (Entity)entities.get(index);
         // The ratio is distance over the doubled power, so at power 4 an entity 9 away (9 / 8 >
         // 1) is skipped.
         double distanceRatio = entity.getDistance(this.centerX, this.centerY, this.centerZ) / (double)this.power;
         if(distanceRatio <= 1.0D) {
            double dx = entity.posX - this.centerX;
            // The direction points at the entity's eye position, and a zero distance is skipped to
            // avoid dividing by zero.
            double dy = entity.posY + entity.getEyeHeight() - this.centerY;
            double dz = entity.posZ - this.centerZ;
            double distance = (double)MathHelper.sqrtDouble(dx * dx + dy * dy + dz * dz);
            if(distance != 0.0D) {
               dx /= distance;
               dy /= distance;
               dz /= distance;
               double density = (double)this.world.getDensityAt(center, entity.boundingBox);
               // Impact falls linearly with distance and is scaled by the world's density value
               // for the entity's box.
               double impact = (1.0D - distanceRatio) * density;
               // Example: power 4 doubled to 8, ratio 0.5 and density 1 give impact 0.5, so damage
               // is (0.25 + 0.5) / 2 * 8 * 8 + 1 = 25.
               entity.attackEntityFrom(DamageSource.EXPLOSION_SOURCE, (int)((impact * impact + impact) / 2.0D * 8.0D * (double)this.power + 1.0D));
               entity.motionX += dx * impact;
               entity.motionY += dy * impact;
               entity.motionZ += dz * impact;
               if(entity instanceof EntityPlayer) {
                  this.playerKnockbacks.put((EntityPlayer)entity, Vec32.getPool().next(dx * impact, dy * impact, dz * impact));
               }
            }
         }
      }

      // Restores the power so explode and later reads see the original value.
      this.power = originalPower;
   }

   /**
    * Works only on affectedBlocks, so calculateAffectedBlocks must run first; with spawnParticles
    * false, only the particle loop is skipped.
    */
   public void explode(boolean spawnParticles) {
      this.world.playSound(this.centerX, this.centerY, this.centerZ, "random.explode", 4.0F, (1.0F + (this.world.random.nextFloat() - this.world.random.nextFloat()) * 0.2F) * 0.7F);
      this.world.spawnParticle("hugeexplosion", this.centerX, this.centerY, this.centerZ, 0.0D, 0.0D, 0.0D);

      Iterator iterator;
      BlockCoord coord;
      int x;
      int y;
      int z;
      int blockId;
      double particleZ;
      double dx;
      double dy;
      double dz;
      double speed;
      double particleX;
      double particleY;
      for(iterator = this.affectedBlocks.iterator(); iterator.hasNext(); ) {
         coord = (BlockCoord)iterator.next();
         x = coord.blockX;
         y = coord.blockY;
         z = coord.blockZ;
         blockId = this.world.getBlockId(x, y, z);
         if(spawnParticles) {
            particleX = (double)((float)x + this.world.random.nextFloat());
            particleY = (double)((float)y + this.world.random.nextFloat());
            particleZ = (double)((float)z + this.world.random.nextFloat());
            dx = particleX - this.centerX;
            dy = particleY - this.centerY;
            dz = particleZ - this.centerZ;
            double distance = (double)MathHelper.sqrtDouble(dx * dx + dy * dy + dz * dz);
            dx /= distance;
            dy /= distance;
            dz /= distance;
            // Speed shrinks as distance grows relative to power: distance 2 at power 4 gives 0.5 /
            // 0.6 ≈ 0.83 before the random 0.3 to 1.3 factor.
            speed = 0.5D / (distance / (double)this.power + 0.1D);
            speed *= (double)(this.world.random.nextFloat() * this.world.random.nextFloat() + 0.3F);
            dx *= speed;
            dy *= speed;
            dz *= speed;
            this.world.spawnParticle("explode", (particleX + this.centerX * 1.0D) / 2.0D, (particleY + this.centerY * 1.0D) / 2.0D, (particleZ + this.centerZ * 1.0D) / 2.0D, dx, dy, dz);
            this.world.spawnParticle("smoke", particleX, particleY, particleZ, dx, dy, dz);
         }

         // blockId was read before the block is removed, so the drop and the explosion hook act on
         // the block that stood there.
         if(blockId > 0) {
            // Drops are rolled with chance 0.3.
            Block.blocksList[blockId].dropBlockAsItemWithChance(this.world, x, y, z, this.world.getBlockMetadata(x, y, z), 0.3F, 0);
            if(this.world.checkLightAndUpdate(x, y, z, 0, 0, this.world.processingLightUpdates)) {
               this.world.notifyNeighborsOfBlockChange(x, y, z, 0);
            }

            Block.blocksList[blockId].onBlockDestroyedByExplosion(this.world, x, y, z);
         }
      }

      // Fire runs as a second pass, after every block has been handled; an air cell above an
      // opaque block ignites with a 1 in 3 chance.
      if(this.causesFire) {
         iterator = this.affectedBlocks.iterator();

         while(iterator.hasNext()) {
            coord = (BlockCoord)iterator.next();
            x = coord.blockX;
            y = coord.blockY;
            z = coord.blockZ;
            blockId = this.world.getBlockId(x, y, z);
            int belowId = this.world.getBlockId(x, y - 1, z);
            if(blockId == 0 && Block.opaqueArray[belowId] && this.random.nextInt(3) == 0) {
               this.world.setBlockAndNotify(x, y, z, Block.fire.blockID);
            }
         }
      }

   }

   public Map getPlayerKnockbacks() {
      return this.playerKnockbacks;
   }
}
