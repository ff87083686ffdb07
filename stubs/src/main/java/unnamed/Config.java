// Stand-in for the render settings table the renderers consult (chunk updates per frame, texture sizes, occlusion): keeps each setting, starting from the plain choice.
package unnamed;

import net.minecraft.client.Minecraft;

public class Config {
    public static int updatesPerFrame = 1;
    public static boolean dynamicUpdates = false;
    /** The largest animated-texture tile size, in pixels. */
    public static int maxResolution = 16;
    /** Whether custom animated textures run. */
    public static boolean enabled = false;
    public static int terrainLight = 16;
    public static int itemLight = 16;
    public static boolean textureAtlasEnabled = false;
    public static boolean occlusionEnabled = false;

    public static int getUpdatesPerFrame() {
        return updatesPerFrame;
    }

    public static boolean isDynamicUpdates() {
        return dynamicUpdates;
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
        }
    }

    public static int getMaxResolution() {
        return maxResolution;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static int getTerrainLight() {
        return terrainLight;
    }

    public static int getItemLight() {
        return itemLight;
    }

    public static boolean isTextureAtlasEnabled() {
        return textureAtlasEnabled;
    }

    /** Whether the GL has occlusion queries: not checked here, so no. */
    public static boolean isOcclusionAvailable() {
        return false;
    }

    public static boolean isOcclusionEnabled() {
        return occlusionEnabled;
    }

    public static void log(String message) {
        System.out.println(message);
    }

    public static void logWarning(String message) {
        System.err.println(message);
    }

    public static Minecraft getMinecraft() {
        return Minecraft.getMinecraft();
    }

    public static String readStream(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) >= 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("ASCII");
    }

    /** The text cut at any of the separator characters, empty pieces dropped. */
    public static String[] split(String text, String separators) {
        java.util.List<String> parts = new java.util.ArrayList<String>();
        java.util.StringTokenizer tokenizer = new java.util.StringTokenizer(text, separators);
        while (tokenizer.hasMoreTokens()) {
            parts.add(tokenizer.nextToken());
        }
        return parts.toArray(new String[parts.size()]);
    }

    /** Compares two version names such as A2 and B1 run by run: letters in order, numbers by value; a later name compares greater. */
    public static int compareVersions(String first, String second) {
        String runs = "(?<=\\D)(?=\\d)|(?<=\\d)(?=\\D)";
        String[] a = first.split(runs);
        String[] b = second.split(runs);
        for (int i = 0; i < a.length && i < b.length; i++) {
            boolean numbers = a[i].matches("\\d+") && b[i].matches("\\d+");
            int order = numbers ? new java.math.BigInteger(a[i]).compareTo(new java.math.BigInteger(b[i])) : a[i].compareTo(b[i]);
            if (order != 0) {
                return order;
            }
        }
        return a.length - b.length;
    }

    /** Tells of a newer version: logs it. */
    public static void showUpdateMessage(String version) {
        log("A new version is available: " + version);
    }
}
