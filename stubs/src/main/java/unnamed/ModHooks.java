// Stand-in for the mod-hook table the renderers consult: no mod is loaded, so no hook is active and calls answer nothing.
package unnamed;

public class ModHooks {
    public static boolean isHookActive(int hook) {
        return false;
    }

    /** The value a hook was registered with; 0 when none. */
    public static int getHookValue(int hook) {
        return 0;
    }

    public static Object invokeHookFor(int handler, int hook, Object[] args) {
        return null;
    }

    public static Object invokeHook(int hook, Object[] args) {
        return null;
    }

    public static boolean invokeBooleanHook(int hook, Object[] args) {
        return false;
    }

    public static String invokeStringHook(int hook, Object[] args) {
        return null;
    }
}
