/*
 * Wraps OpenGL generation calls so that display-list ranges and texture names are recorded in
 * static collections, and deleteAll can free them in one pass. All tracking methods synchronize on
 * the class. It also creates direct buffers in native byte order for passing data to GL.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.lwjgl.opengl.GL11;

/** Keeps track of deletable OpenGL resources
 */
public class GlResourceManager {
	
	/**
	 * Maps the base list id returned by glGenLists to the number of consecutive lists, so one
	 * entry covers a whole range.
	 */
	private static final Map displayLists = new HashMap();
	private static final List textures = new ArrayList();

	public synchronized static int genDisplayLists(int count) {
		final int ret = GL11.glGenLists(count);
		displayLists.put(ret, count);
		return ret;
	}
	/** Delegates to glGenTextures and records the generated texture names
	 * 
	 * @see org.lwjgl.opengl.GL11#glGenTextures(IntBuffer)
	 */
	public synchronized static void genTextures(IntBuffer buffer) {
		GL11.glGenTextures(buffer);
		// Absolute gets from position to limit record the names without moving the buffer's
		// position.
		for(int i = buffer.position(); i < buffer.limit(); i++)
			textures.add(buffer.get(i));
	}
	public synchronized static void deleteDisplayList(int list) {
		// A list id that was never recorded, or was already deleted, unboxes null and throws
		// NullPointerException.
		GL11.glDeleteLists(list, (Integer)displayLists.remove(list));
	}
	/**
	 * Deletes every tracked display list and texture
	 */
	public synchronized static void deleteAll() {
		for(Iterator it = displayLists.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry)it.next();
			GL11.glDeleteLists((Integer)entry.getKey(), (Integer)entry.getValue());
		}
		// Clearing after deletion stops later calls from deleting the same names again.
		displayLists.clear();
		for(Iterator it = textures.iterator(); it.hasNext();) {
			Integer img = (Integer)it.next();
			GL11.glDeleteTextures(img.intValue());
		}
		textures.clear();
	}
	
	public synchronized static ByteBuffer createByteBuffer(int len) {
		return ByteBuffer.allocateDirect(len)
				.order(ByteOrder.nativeOrder());
	}
	public static IntBuffer createIntBuffer(int len) {
		// Four bytes per int. For example, 16 ints need 64 bytes.
		return GlResourceManager.createByteBuffer(len << 2).asIntBuffer();
	}

	public static FloatBuffer createFloatBuffer(int len) {
		return GlResourceManager.createByteBuffer(len << 2).asFloatBuffer();
	}
}
