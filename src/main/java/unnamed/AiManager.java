/*
 * Holds one process-wide GuiCallbacks and forwards hook calls to it. setInstance closes any
 * previous holder before replacing it and runs initGui on the new one. Most hooks do nothing while
 * no instance is set; createPath instead builds a plain RenderChunk3 from the same arguments.
 */
package unnamed;

import java.util.List;

public class AiManager {

    private static GuiCallbacks instance = null;

    /**
     * Passing null closes the current instance and leaves none set.
     */
    public static void setInstance(GuiCallbacks callbacks) {
        if(instance != null) {
            instance.close();
        }

        instance = callbacks;
        if(instance != null) {
            try {
                instance.initGui();
            } catch (Exception e) {
                instance = null;
                e.printStackTrace();
            }
        }

    }

    public static boolean hasInstance() {
        return instance != null;
    }

    public static GuiCallbacks getInstance() {
        return instance;
    }

    public static RenderChunk3 createPath(World world, List list, int first, int second, int third, int fourth) {
        return instance == null?new RenderChunk3(world, list, first, second, third, fourth):instance.buildLayout(world, list, first, second, third, fourth);
    }

    /**
     * Reads instance directly, so an instance must be set first; hasInstance() reports whether one
     * is.
     */
    public static boolean checkPath(RenderGlobal stack, EntityLivingBase entity, boolean flag) {
        return instance.canDropOnSlot(stack, entity, flag);
    }

    public static void onUpdate() {
        if(instance != null) {
            instance.update();
        }
    }

    public static void onStart() {
        if(instance != null) {
            instance.tick();
        }
    }

    public static void onInit() {
        if(instance != null) {
            instance.refresh();
        }
    }

    public static void onEvent(RenderGlobal stack, EntityLivingBase entity) {
        if(instance != null) {
            instance.onSlotClick(stack, entity);
        }
    }

    public static void onTick() {
        if(instance != null) {
            instance.reset();
        }
    }
}
