/*
 * Produces an animated blue texture each tick from a small cellular simulation. Each new heat
 * frame averages three cells in a column, adds a randomly pulsing intensity field, then swaps
 * buffers. The frame is read with a scroll offset that grows with tickCount and written as RGBA
 * bytes into imageData. setTileSize rebuilds every buffer for a new resolution. Clearing the
 * config flag nulls imageData, after which tick does nothing until setTileSize allocates it again.
 */
package unnamed;

public class FireTexture2 extends TextureFX implements TextureFXListener {

   private ResourcePack textureManager;
   private int resolution;
   protected float[] heat;
   protected float[] heatNext;
   protected float[] intensity;
   protected float[] intensityDelta;
   private int tickCount;


   public FireTexture2() {
      super(Block.waterStill.metadataDropped + 1);
      this.resolution = 16;
      this.imageData = new byte[this.resolution * this.resolution * 4];
      this.heat = new float[this.resolution * this.resolution];
      this.heatNext = new float[this.resolution * this.resolution];
      this.intensity = new float[this.resolution * this.resolution];
      this.intensityDelta = new float[this.resolution * this.resolution];
      this.tileSize = 2;
   }

   @Override
   public void setTileSize(int resolution) {
      // Clamps the requested size to the configured maximum. All five arrays are then rebuilt at
      // that size, and tickCount resets so the scroll restarts.
      if(resolution > Config.getMaxResolution()) {
         resolution = Config.getMaxResolution();
      }

      this.resolution = resolution;
      this.imageData = new byte[this.resolution * this.resolution * 4];
      this.heat = new float[this.resolution * this.resolution];
      this.heatNext = new float[this.resolution * this.resolution];
      this.intensity = new float[this.resolution * this.resolution];
      this.intensityDelta = new float[this.resolution * this.resolution];
      this.tickCount = 0;
   }

   @Override
   public void setResourcePack(ResourcePack textureManager) {
      this.textureManager = textureManager;
   }

   @Override
   public void tick() {
      if(!Config.isEnabled()) {
         this.imageData = null;
      }

      if(this.imageData != null) {
         ++this.tickCount;
         // Index wrapping with & mask assumes a power-of-two resolution; for 16, row -1 becomes 15
         // and -2 becomes 14.
         int mask = this.resolution - 1;

         int sub;
         for(sub = 0; sub < this.resolution; ++sub) {
            for(int row = 0; row < this.resolution; ++row) {
               float sum = 0.0F;

               // Sums the cell and the two rows above it with wraparound. Dividing by 3.2 rather
               // than 3 makes heat fade, and 80% of the local intensity is added on top.
               for(int k = row - 2; k <= row; ++k) {
                  sum += this.heat[(sub & mask) + (k & mask) * this.resolution];
               }

               this.heatNext[sub + row * this.resolution] = sum / 3.2F + this.intensity[sub + row * this.resolution] * 0.8F;
            }
         }

         for(sub = 0; sub < this.resolution; ++sub) {
            for(int row = 0; row < this.resolution; ++row) {
               // Intensity rises by 5% of its delta and never drops below zero. The delta falls by
               // 0.3 each tick and jumps back to 0.5 with a 20% chance, giving random pulses.
               this.intensity[sub + row * this.resolution] += this.intensityDelta[sub + row * this.resolution] * 0.05F;
               if(this.intensity[sub + row * this.resolution] < 0.0F) {
                  this.intensity[sub + row * this.resolution] = 0.0F;
               }

               this.intensityDelta[sub + row * this.resolution] -= 0.3F;
               if(Math.random() < 0.2D) {
                  this.intensityDelta[sub + row * this.resolution] = 0.5F;
               }
            }
         }

         // After the swap, heat holds the new frame and the old buffer is reused next tick.
         float[] temp = this.heatNext;
         this.heatNext = this.heat;
         this.heat = temp;
         // sub now masks the whole buffer (255 for 16). Since & binds after -, pixel -
         // tickCount*resolution wraps, shifting the image one row per tick.
         sub = this.resolution * this.resolution - 1;

         for(int pixel = 0; pixel < this.resolution * this.resolution; ++pixel) {
            float value = this.heat[pixel - this.tickCount * this.resolution & sub];
            if(value > 1.0F) {
               value = 1.0F;
            }

            if(value < 0.0F) {
               value = 0.0F;
            }

            // Squaring darkens mid values. At value 1 a pixel is (64,114,255,196); at 0 it is
            // (32,50,255,146).
            float squared = value * value;
            int red = (int)(32.0F + squared * 32.0F);
            int green = (int)(50.0F + squared * 64.0F);
            int blue = 255;
            int alpha = (int)(146.0F + squared * 50.0F);
            if(this.grayscale) {
               // Gray uses 30/59/11 weights, and green and blue become 30/70 blends with red. For
               // example, (32,50,255) gives gray (960+2950+2805)/100 = 67.
               int gray = (red * 30 + green * 59 + blue * 11) / 100;
               int greenMix = (red * 30 + green * 70) / 100;
               int blueMix = (red * 30 + blue * 70) / 100;
               red = gray;
               green = greenMix;
               blue = blueMix;
            }

            this.imageData[pixel * 4 + 0] = (byte)red;
            this.imageData[pixel * 4 + 1] = (byte)green;
            this.imageData[pixel * 4 + 2] = (byte)blue;
            this.imageData[pixel * 4 + 3] = (byte)alpha;
         }

      }
   }

}
