/*
 * Declares the callbacks a GUI implementation supplies: lifecycle hooks, a layout builder given a
 * world, an entry list and bounds, and slot click and drop checks given a stack and entity.
 */
package unnamed;

import java.util.List;

public interface GuiCallbacks {
    void initGui();

    RenderChunk3 buildLayout(World world, List entries, int x, int y, int width, int height);

    void onSlotClick(RenderGlobal stack, EntityLivingBase entity);

    void reset();

    boolean canDropOnSlot(RenderGlobal stack, EntityLivingBase entity, boolean force);

    void update();

    void tick();

    void refresh();

    void close();
}
