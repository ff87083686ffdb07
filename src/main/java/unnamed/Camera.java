/*
 * Reads the current OpenGL modelview, projection and viewport to unproject the screen centre at
 * depth 0, and stores that point plus sine and cosine terms of the player's yaw and pitch in
 * shared static fields. getInterpolatedPosition adds the stored point to the entity's
 * tick-interpolated eye position, and traceTargetBlock reads the block id there. updateCamera must
 * run first, or the pick fields stay at 0.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class Camera {
	/**
	 * Only pickZ has an explicit initialiser, but pickX and pickY also start at the static default
	 * of 0.
	 */
	public static float pickX, pickY, pickZ = 0;
	private static IntBuffer viewport = GlResourceManager.createIntBuffer(16);
    private static FloatBuffer modelview = GlResourceManager.createFloatBuffer(16);
    private static FloatBuffer projection = GlResourceManager.createFloatBuffer(16);
    private static FloatBuffer objectPos = GlResourceManager.createFloatBuffer(3);
    public static float cosPitch, cosYaw, sinPitch, offsetZ, offsetX;
    
    public static void updateCamera(EntityPlayer player, boolean inverted){
    	 GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, modelview);
         GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, projection);
         GL11.glGetInteger(GL11.GL_VIEWPORT, viewport);
         // Unproject the viewport centre at the near plane to get the camera offset
         GLU.gluUnProject((viewport.get(0) + viewport.get(2)) / 2, (viewport.get(1) + viewport.get(3)) / 2, 0, modelview, projection, viewport, objectPos); 
         pickX = objectPos.get(0);
         pickY = objectPos.get(1);
         pickZ = objectPos.get(2);
         // invert becomes a factor of 1 - 2 * invert, so 1 gives -1 and flips the sign of the next
         // four terms, while 0 leaves them unchanged; cosYaw never flips.
         int invert = inverted ? 1 : 0;
         float yaw = player.rotationYaw;
         float pitch = player.rotationPitch;
         // Degrees become radians, so a pitch of 90 gives about pi/2.
         cosPitch = MathHelper.cos(pitch * 3.1415927f / 180.0f) * (1 - invert * 2);
         sinPitch = MathHelper.sin(pitch * 3.1415927f / 180.0f) * (1 - invert * 2);
         offsetZ = -sinPitch * MathHelper.sin(yaw * 3.1415927f / 180.0f) * (1 - invert * 2);
         offsetX = cosPitch * MathHelper.sin(yaw * 3.1415927f / 180.0f) * (1 - invert * 2);
         cosYaw = MathHelper.cos(yaw * 3.1415927f / 180.0f);
    }
    
    public static Vec32 getInterpolatedPosition(EntityLivingBase entity, double partialTicks){
    	 double i = entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks;
         double j = entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks + entity.getEyeHeight();
         double k = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks;
         double distance = (double)1.0F;
         i += pickX * distance;
         j += pickY * distance;
         k += pickZ * distance;
         return Vec32.getPool().next(i, j, k);
    }
    
    public static int traceTargetBlock(World world, EntityLivingBase entity, float partialTicks){
    	 Vec32 vec31 = getInterpolatedPosition(entity, partialTicks);
         BlockCoord pos = new BlockCoord(vec31);
         int i = world.getBlockId(pos.blockX, pos.blockY, pos.blockZ);
         // Above the surface of a liquid block, the block above is the one looked at
         if(i != 0 && Block.blocksList[i].material.isLiquid()){
         	// f is the fluid height fraction minus one ninth, so a fraction of 0.5 gives 0.389 and
         	// a surface at blockY + 0.611.
         	float f = BlockUtil.getFluidHeightPercent(world.getBlockMetadata(pos.blockX, pos.blockY, pos.blockZ)) - 0.11111111F;
         	float f1 = (float)(pos.blockY + 1) - f;
             // At or above that surface, the block above is returned instead, which may be air (id
             // 0).
             if(vec31.y >= (double)f1)
             	i = world.getBlockId(pos.blockX, pos.blockY + 1, pos.blockZ);
         }
         return i;
    }
}
