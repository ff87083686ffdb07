/*
 * Turns progress callbacks into throttled console log lines during a conversion. Only setProgress
 * does anything: it compares the current time with the last time it logged and writes the
 * percentage when at least a second has passed. The other callbacks are accepted and ignored.
 */
package unnamed;

import net.minecraft.server.MinecraftServer;

public class ConversionProgressListener implements ProgressListener {
    private long lastUpdateTime;
    final MinecraftServer server;

    public ConversionProgressListener(MinecraftServer server) {
        this.server = server;
        // Starting the clock at construction means the first progress report is logged only once a
        // second has passed.
        this.lastUpdateTime = System.currentTimeMillis();
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void setStatus(String status) {
    }

    @Override
    public void setProgress(int percent) {
        // Log at most once per second.
        if (System.currentTimeMillis() - this.lastUpdateTime >= 1000L) {
            // The timestamp moves only when a line is written, so the percentages reported in
            // between are dropped, not queued.
            this.lastUpdateTime = System.currentTimeMillis();
            MinecraftServer.logger.info("Converting... " + percent + "%");
        }

    }

    @Override
    public void finish() {
    }

    @Override
    public void setLoadingMessage(String message) {
    }
}
