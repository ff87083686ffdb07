// Stand-in for the game's painting hanging on a wall.
package unnamed;

public class EntityPainting extends Entity {
    public EntityPainting(World world) {
        super(world);
    }

    @Override
    protected void entityInit() {
    }

    @Override
    protected void readEntityFromNBT(CompoundTag tag) {
    }

    @Override
    protected void writeEntityToNBT(CompoundTag tag) {
    }

    /** The picture a painting shows, by its title. */
    public static class Motive {
        /** The longest title a packet accepts; the tree gives no shorter limit than the string format's own. */
        public static final int maxTitleLength = 32767;
        public String title;

        public Motive(String title) {
            this.title = title;
        }
    }

    public int direction;
    public Motive motive;
}
