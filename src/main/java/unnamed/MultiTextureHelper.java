/*
 * Routes multitexture calls either to the ARB extension entry points or to core OpenGL 1.3, as
 * chosen once by initTextureUnits. Until that runs, useArb stays false and every call goes to
 * GL13, so it must be called with a current GL context first.
 */
package unnamed;

import org.lwjgl.opengl.ARBMultitexture;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GLContext;

public class MultiTextureHelper {
    public static int textureUnit0 = 0;
    public static int textureUnit1 = 0;
    private static boolean useArb = false;

    public static void initTextureUnits() {
        useArb = GLContext.getCapabilities().GL_ARB_multitexture && !GLContext.getCapabilities().OpenGL13;
        if(useArb) {
            // 33984 and 33985 are the GL values for texture units 0 and 1, set the same under both
            // paths.
            textureUnit0 = 33984;
            textureUnit1 = 33985;
        } else {
            textureUnit0 = 33984;
            textureUnit1 = 33985;
        }

    }

    public static void setActiveTexture(int texture) {
        if(useArb) {
            ARBMultitexture.glActiveTextureARB(texture);
        } else {
            GL13.glActiveTexture(texture);
        }

    }

    public static void setClientActiveTexture(int texture) {
        if(useArb) {
            ARBMultitexture.glClientActiveTextureARB(texture);
        } else {
            GL13.glClientActiveTexture(texture);
        }

    }

    public static void setMultiTexCoord(int target, float s, float t) {
        if(useArb) {
            ARBMultitexture.glMultiTexCoord2fARB(target, s, t);
        } else {
            GL13.glMultiTexCoord2f(target, s, t);
        }

    }
}
