/*
 * Runs one background load or save for a CachedFile through its static accessors. If the owner
 * holds data, it writes that data to the file; if it holds none and the file exists, it reads the
 * file into the owner. In every case it clears the owner's running flag at the end.
 */
package unnamed;

class FileLoaderThread extends Thread {
    final CachedFile owner;

    FileLoaderThread(CachedFile owner) {
        this.owner = owner;
    }

    // Saves the pending data if there is any, otherwise loads it from the file
    @Override
    public void run() {
        try {
            if (CachedFile.getData(this.owner) != null) {
                CachedFile.writeData(this.owner, CachedFile.getData(this.owner), CachedFile.getFile(this.owner), CachedFile.getWidth(this.owner), CachedFile.getHeight(this.owner));
            } else if (CachedFile.getFile(this.owner).exists()) {
                CachedFile.setData(this.owner, CachedFile.readData(this.owner, CachedFile.getFile(this.owner), CachedFile.getWidth(this.owner), CachedFile.getHeight(this.owner)));
            }
        } catch (Exception e) {
            // The error is only printed; the owner is left with whatever data it had before.
            e.printStackTrace();
        } finally {
            // This sits in finally so that the running flag is cleared even when the read or write
            // throws.
            CachedFile.setRunning(this.owner, false);
        }
    }
}
