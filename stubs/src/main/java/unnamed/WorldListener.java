// Stand-in for the game's world listener: told of block, sound, particle and entity changes in a world.
package unnamed;

public interface WorldListener {
    void onBlockUpdate(int x, int y, int z);

    void onRenderUpdate(int x, int y, int z);

    /** A box of blocks to redraw, from x1,y1,z1 to x2,y2,z2. */
    void playAuxEffect(int x1, int y1, int z1, int x2, int y2, int z2);

    void playSoundNear(String sound, double x, double y, double z, float volume, float pitch);

    /** A record (or none, when null) starting to play at the block. */
    void playRecordAt(String record, int x, int y, int z);

    /** A particle by name at x,y,z with the given velocity. */
    void playSound(String particle, double x, double y, double z, double velX, double velY, double velZ);

    void onEntityAdded(Entity entity);

    void onEntityRemoved(Entity entity);

    /** A world event (door, sound, effect) at the block, not sent back to the given player. */
    void playParticle(EntityPlayer player, int type, int x, int y, int z, int data);

    void sendBlockBreakProgress(int breakerId, int x, int y, int z, int progress);
}
