/*
 * Animates the compass icon. loadTexture copies the compass cell out of items.png into
 * sourceImageData. Each tick restores that copy into imageData and draws a needle over it. The
 * needle angle eases toward the spawn-point bearing through a damped spring held in angle and
 * angularVelocity, which persist between ticks. setTileSize reloads the sprite, while
 * setResourcePack only stores the pack until the next loadTexture.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;

public class CompassTexture extends TextureFX implements TextureFXListener {
    /**
     * Read each tick through its kT and kR members; while either is null the target bearing stays
     * 0.
     */
    private Minecraft textureListener;
    private int tileSize = 0;
    private ResourcePack resourcePack;
    /**
     * Unmodified RGBA bytes of the compass cell, copied back into imageData before every needle
     * draw.
     */
    private byte[] sourceImageData;
    private int[] argbPixels;
    private double angle;
    private double angularVelocity;

    public CompassTexture(Minecraft minecraft) {
        super(Items.compass.getIconFromDamage(0));
        this.resourcePack = null;
        this.textureListener = minecraft;
        this.tileSize = 16;
        this.loadTexture();
    }

    @Override
    public void setTileSize(int tileSize) {
        this.tileSize = tileSize;
        this.loadTexture();
    }

    @Override
    public void setResourcePack(ResourcePack resourcePack) {
        this.resourcePack = resourcePack;
    }

    /**
     * The tile size comes from the image, not the caller: the sheet width is divided by 16, so 256
     * pixels gives 16 and 512 gives 32. The buffers are sized first from the current tileSize and
     * again from the measured one.
     */
    private void loadTexture() {
        this.imageData = new byte[this.tileSize * this.tileSize * 4];
        this.argbPixels = new int[this.tileSize * this.tileSize];
        this.textureCount = 1;

        try {
            BufferedImage bufferedImage = ImageIO.read(Minecraft.class.getResource("/gui/items.png"));
            if (this.resourcePack != null) {
                // When a pack is set, its sheet replaces the built-in one read just above.
                bufferedImage = ImageIO.read(this.resourcePack.openStream("/gui/items.png"));
            }

            this.tileSize = bufferedImage.getWidth() / 16;
            this.imageData = new byte[this.tileSize * this.tileSize * 4];
            this.argbPixels = new int[this.tileSize * this.tileSize];
            // iconIndex is split into column iconIndex % 16 and row iconIndex / 16; index 54 reads
            // column 6, row 3.
            bufferedImage.getRGB(this.iconIndex % 16 * this.tileSize, this.iconIndex / 16 * this.tileSize, this.tileSize, this.tileSize, this.argbPixels, 0, this.tileSize);
            this.sourceImageData = new byte[this.imageData.length];
            int pixelCount = this.tileSize * this.tileSize;

            for (int i = 0; i < pixelCount; ++i) {
                int a = this.argbPixels[i] >> 24 & 255;
                int r = this.argbPixels[i] >> 16 & 255;
                int g = this.argbPixels[i] >> 8 & 255;
                int b = this.argbPixels[i] >> 0 & 255;
                int anaglyphR;
                // With grayscale set, the channels are remapped by weighted sums; grey 100,100,100
                // stays 100,100,100.
                if (this.grayscale) {
                    anaglyphR = (r * 30 + g * 59 + b * 11) / 100;
                    int anaglyphG = (r * 30 + g * 70) / 100;
                    int anaglyphB = (r * 30 + b * 70) / 100;
                    r = anaglyphR;
                    g = anaglyphG;
                    b = anaglyphB;
                }

                this.sourceImageData[i * 4 + 0] = (byte)r;
                this.sourceImageData[i * 4 + 1] = (byte)g;
                this.sourceImageData[i * 4 + 2] = (byte)b;
                this.sourceImageData[i * 4 + 3] = (byte)a;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void tick() {
        // The centre is (8.5, 7.5) for size 16. zoom uses integer division, so 16 gives 0.3 and 32
        // gives 0.6. Any size below 16 gives 0, putting every needle pixel on the centre.
        int pixelCount = this.tileSize * this.tileSize;
        double ox = (double)(this.tileSize / 2) + .5D;
        double oy = (double)(this.tileSize / 2) - .5D;
        double zoom = 0.3D * (double)(this.tileSize / 16);
        // Restoring the base sprite erases the needle drawn on the previous tick.
        System.arraycopy(this.sourceImageData, 0, this.imageData, 0, this.imageData.length);
        double radians = 0.0D;
        if(this.textureListener.kT != null && this.textureListener.kR != null) {
            Vec32 chunkCoordinates = this.textureListener.kT.getSpawnPoint();
            double dx = chunkCoordinates.x - this.textureListener.kR.posX;
            double dy = chunkCoordinates.z - this.textureListener.kR.posZ;
            // Target is kR's yaw minus 90 degrees, in radians, minus the atan2 bearing from kR's
            // x/z to the spawn point.
            radians = (double)(this.textureListener.kR.rotationYaw - 90.0F) * Math.PI / 180.0D - Math.atan2(dy, dx);

            if (!this.textureListener.kT.dimension.isSurfaceWorld()) {
                // Outside a surface world the target jumps to a random angle each tick, so the
                // needle spins.
                radians = Math.random() * Math.PI * 2.0D;
            }
        }

        double difA;
        // Wraps the difference into [-π, π) so the needle turns the short way, then clamps it to
        // ±1 radian.
        for(difA = radians - this.angle; difA < -Math.PI; difA += Math.PI * 2D) {
            ;
        }

        while(difA >= Math.PI) {
            difA -= Math.PI * 2D;
        }

        if(difA < -1.0D) {
            difA = -1.0D;
        }

        if(difA > 1.0D) {
            difA = 1.0D;
        }

        // From angle 0 and velocity 0 with target 2 rad: difA clamps to 1, velocity goes 0.1 then
        // 0.08, and angle becomes 0.08.
        this.angularVelocity += difA * 0.1D;
        this.angularVelocity *= 0.8D;
        this.angle += this.angularVelocity;
        double angleSin = Math.sin(this.angle);
        double angleCos = Math.cos(this.angle);

        int index;
        int r;
        int g;
        int b;
        int a;
        int rMax;
        // Grey cross-bar of nine pixels; at size 16 and angle 0, rMax 4 lands at row (int)7.5 = 7,
        // column (int)(8.5 + 1.2) = 9.
        for(rMax = -4; rMax <= 4; ++rMax) {
            index = (int)(oy - angleSin * (double)rMax * zoom * 0.5D) * this.tileSize + (int)(ox + angleCos * (double)rMax * zoom);
            r = 100;
            g = 100;
            b = 100;
            a = 255;
            int value;
            if(this.grayscale) {
                value = (r * 30 + g * 59 + b * 11) / 100;
                int anaglyphG = (r * 30 + g * 70) / 100;
                int anaglyphB = (r * 30 + b * 70) / 100;
                r = value;
                g = anaglyphG;
                b = anaglyphB;
            }

            value = index * 4;
            this.imageData[value + 0] = (byte)r;
            this.imageData[value + 1] = (byte)g;
            this.imageData[value + 2] = (byte)b;
            this.imageData[value + 3] = (byte)a;
        }

        // rMax -8 to -1 draws a grey tail and 0 to 16 a red tip; at angle 0 the tip lands at row
        // (int)(7.5 + 2.4) = 9, column 8.
        for(rMax = -8; rMax <= 16; ++rMax) {
            index = (int)(oy + angleCos * (double)rMax * zoom * 0.5D) * this.tileSize + (int)(ox + angleSin * (double)rMax * zoom);
            r = rMax < 0 ? 100 : 255;
            g = rMax < 0 ? 100 : 20;
            b = rMax < 0 ? 100 : 20;
            a = 255;
            int value;
            // Under grayscale, red 255,20,20 becomes 90,90,90.
            if(this.grayscale) {
                value = (r * 30 + g * 59 + b * 11) / 100;
                int anaglyphG = (r * 30 + g * 70) / 100;
                int anaglyphB = (r * 30 + b * 70) / 100;
                r = value;
                g = anaglyphG;
                b = anaglyphB;
            }

            value = index * 4;
            this.imageData[value + 0] = (byte)r;
            this.imageData[value + 1] = (byte)g;
            this.imageData[value + 2] = (byte)b;
            this.imageData[value + 3] = (byte)a;
        }

    }
}
