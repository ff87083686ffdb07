/*
 * Draws a falling block entity at its render position with lighting off, looking the block up by
 * the entity's tile id. The dragon egg goes through the shared Tessellator, with a translation
 * that moves its world cell onto the entity's origin. Any other non-null block is drawn by
 * BlockRenderer using the entity's world and tile data. A null entry draws nothing.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.*;

public class FallingBlockRenderer2 extends Render
{
    private BlockRenderer blockRenderer = new BlockRenderer();
    
    public FallingBlockRenderer2()
    {
        this.shadowSize = 0.5F;
    }
    
    public void renderFallingBlock(EntityFallingBlock fallingBlock, double x, double y, double z, 
            float entityYaw, float partialTicks)
    {
        glPushMatrix();
        glTranslatef((float) x, (float) y, (float) z);
        this.bindTexture("/terrain.png");
        Block block = Block.blocksList[fallingBlock.tileId];
        World world = fallingBlock.getWorldRef();
        glDisable(GL_LIGHTING);

        if (block == Block.dragonEgg)
        {
        	//Render dragon egg falling block directly
        	this.blockRenderer.blockAccess = world;
            Tessellator tessellator = Tessellator.instance;
            tessellator.startDrawingQuads();
            // Shifts the block's integer cell so its centre lands on the translated origin. posX
            // 10.7 floors to 10, giving a translation of -10.5, so the cell from 10 to 11 is drawn
            // from -0.5 to 0.5.
            tessellator.setTranslation((double)((float)(-MathHelper.floor(fallingBlock.posX)) - 0.5F),
            	(double)((float)(-MathHelper.floor(fallingBlock.posY)) - 0.5F),
            	(double)((float)(-MathHelper.floor(fallingBlock.posZ)) - 0.5F));
            this.blockRenderer.renderBlockFalling(block, MathHelper.floor(fallingBlock.posX),
                MathHelper.floor(fallingBlock.posY), MathHelper.floor(fallingBlock.posZ));
            // The Tessellator is a shared instance, so the translation is reset here to keep later
            // geometry from being shifted.
            tessellator.setTranslation(0.0D, 0.0D, 0.0D);
            tessellator.draw();
        }
        else if(block != null)
        {
        	//Render block using BlockRenderer on specified world
            this.blockRenderer.renderBlockInWorld(block, world,
                MathHelper.floor(fallingBlock.posX), MathHelper.floor(fallingBlock.posY),
                MathHelper.floor(fallingBlock.posZ), fallingBlock.tileData);
        }

        // Runs on every path, including a null block, so lighting is restored whatever was drawn.
        glEnable(GL_LIGHTING);
        glPopMatrix();
    }
    
    /**
     * Renders the given Entity object.
     */
    @Override
    public void renderEntity(Entity entity, double x, double y,
            double z, float entityYaw, float partialTicks)
    {
        this.renderFallingBlock((EntityFallingBlock)entity,
        		x, y, z, entityYaw, partialTicks);
    }
}
