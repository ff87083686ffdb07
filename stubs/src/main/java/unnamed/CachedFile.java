// Stand-in for the game's image kept in a cache file: its pixels, file and size, loaded or saved on a worker thread.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class CachedFile {
    private int[] data;
    private final File file;
    private final int width;
    private final int height;
    private boolean running;

    public CachedFile(File file, int width, int height) {
        this.file = file;
        this.width = width;
        this.height = height;
    }

    /** Loads the pixels, or saves the pending ones, on a worker thread. */
    public void start() {
        this.running = true;
        new FileLoaderThread(this).start();
    }

    public boolean isRunning() {
        return this.running;
    }

    static int[] getData(CachedFile cache) {
        return cache.data;
    }

    static int[] setData(CachedFile cache, int[] data) {
        return cache.data = data;
    }

    static File getFile(CachedFile cache) {
        return cache.file;
    }

    static int getWidth(CachedFile cache) {
        return cache.width;
    }

    static int getHeight(CachedFile cache) {
        return cache.height;
    }

    static boolean setRunning(CachedFile cache, boolean running) {
        return cache.running = running;
    }

    static int[] readData(CachedFile cache, File file, int width, int height) throws IOException {
        BufferedImage image = ImageIO.read(file);
        int[] pixels = new int[width * height];
        if (image != null) {
            image.getRGB(0, 0, Math.min(width, image.getWidth()), Math.min(height, image.getHeight()), pixels, 0, width);
        }
        return pixels;
    }

    static void writeData(CachedFile cache, int[] data, File file, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, data, 0, width);
        ImageIO.write(image, "png", file);
    }
}
