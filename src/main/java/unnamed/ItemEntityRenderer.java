/*
 * Renders items in two settings: as dropped item entities in the world, and as icons in screen
 * space with glint, count and damage bar. Dropped items bob, spin and draw up to four jittered
 * copies, either as a small 3D block or as flat sprites through renderSpriteQuads. Screen icons
 * are drawn by renderItemIcon. renderItemWithGlint layers two scrolling glint quads over the icon,
 * and renderItemDecorations adds the count text and the bars. Shared state links these paths:
 * random is reseeded for each dropped item, zOffset sets the depth of textured screen quads, and
 * useTint gates every tint call to glColor.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.*;
import static org.lwjgl.opengl.GL12.GL_RESCALE_NORMAL;

import java.util.Random;

import net.minecraft.client.Minecraft;

public class ItemEntityRenderer extends Render
{
    private BlockRenderer blockRenderer;
    /**
     * Reseeded to 187 at the start of each dropped-item render, so the same pile offsets come out
     * on every frame.
     */
    private Random random = new Random();
    
    /** Defines if the item should use a tint color when rendering */
    public boolean useTint = true;
    
    /** Z offset for ui elements, used for stacking renderer in gui mode. */
    public float zOffset = 0.0f;
    
    public ItemEntityRenderer()
    {
        this.blockRenderer = new BlockRenderer();
        this.shadowSize = 0.15F;
        this.shadowOpacity = 0.75F;
    }
    
    //Render dropped item
    /**
	 * Renders dropped item entities.
	 */
    public void renderDroppedItem(EntityItem itemEntity, double x, double y,
            double z, float entityYaw, float partialTicks)
    {
        random.setSeed(187L);
        ItemStack2 stack = itemEntity.item;
        glPushMatrix();

        // The sine is scaled by 0.1 and raised by 0.1, so bobOffset stays between 0 and 0.2;
        // hoverStart shifts the phase for each entity.
        float bobOffset = MathHelper.sin(((float) itemEntity.age + partialTicks) / 10.0f + itemEntity.hoverStart) * 0.1f + 0.1f;
        // The sum is in radians and the multiply by 180/pi converts it to degrees. Age 20, no
        // partial tick and hoverStart 0 give 1 radian, about 57.3 degrees.
        float rotation = (((float) itemEntity.age + partialTicks) / 20.0f + itemEntity.hoverStart) * (180f / (float) Math.PI);

        // Copies by stack size: 1 item gives 1 copy, 2 to 5 give 2, 6 to 20 give 3, and more than
        // 20 give 4. The checks run in rising order, so the last true one wins.
        int pileCount = 1;

        if (itemEntity.item.stackSize > 1)
        {
            pileCount = 2;
        }

        if (itemEntity.item.stackSize > 5)
        {
            pileCount = 3;
        }

        if (itemEntity.item.stackSize > 20)
        {
            pileCount = 4;
        }

        glTranslatef((float) x, (float) y + bobOffset, (float) z);
        glEnable(GL_RESCALE_NORMAL);

        //Render block item
        Block block = Block.blocksList[stack.itemId];

        // Only blocks whose render type BlockRenderer accepts take the 3D path. Other blocks fall
        // through to the sprite branch and read the terrain sheet.
        if (block != null && BlockRenderer.isRenderableType(block.getRenderType()) == true)
        {
            glRotatef(rotation, 0.0f, 1.0f, 0.0f);
            this.bindTexture("/terrain.png");
            float blockScale = 0.25F;
            int renderType = block.getRenderType();

            // These four render types are drawn at twice the usual block scale.
            if (renderType == 1 || renderType == 19 || renderType == 12 || renderType == 2)
            {
                blockScale = 0.5F;
            }

            glScalef(blockScale, blockScale, blockScale);

            for (int copy = 0; copy < pileCount; ++copy)
            {
                glPushMatrix();

                // The first copy sits at the centre; each later copy gets a random offset.
                // Dividing by blockScale keeps the offset within 0.2 on each axis after the scale.
                // The push and pop stop offsets from adding up across copies.
                if (copy > 0)
                {
                    float x1 = (this.random.nextFloat() * 2.0f - 1.0f) * 0.2f / blockScale;
                    float y1 = (this.random.nextFloat() * 2.0f - 1.0f) * 0.2f / blockScale;
                    float z1 = (this.random.nextFloat() * 2.0f - 1.0f) * 0.2f / blockScale;
                    glTranslatef(x1, y1, z1);
                }

                this.blockRenderer.renderBlockAsItem(block, stack.getItemDamage(), 1f);
                glPopMatrix();
            }
        }
        else
        {
        	//Render advanced item icon
            if (stack.getItem().requiresMultipleRenderPasses())
            {
            	//Scale down to item size
            	glScalef(0.5f, 0.5f, 0.5f);
                this.bindTexture("/gui/items.png");

                // Each pass draws its own pile at the same spot. Because random keeps advancing,
                // the copies of the second pass get different offsets from those of the first.
                for (int pass = 0; pass <= 1; ++pass)
                {
                	//Render all passes for advanced item textures
                    int iconIndex = stack.getItem().getIconFromDamageForRenderPass(stack.getItemDamage(), pass);

                    float brightness = 1.0f;

                    //Add tint color for item
                    if (this.useTint)
                    {
                        int tintColor = Items.itemsList[stack.itemId].getColorFromDamage(stack.getItemDamage(), pass);
                        // The tint is packed as 0xRRGGBB; 0xFF8000 gives r 1.0, g about 0.502 and
                        // b 0.
                        float r = (float)(tintColor >> 16 & 255) / 255.0F;
                        float g = (float)(tintColor >> 8 & 255) / 255.0F;
                        float b = (float)(tintColor & 255) / 255.0F;
                        float alpha = 1.0F;
                        glColor4f(r * brightness, g * brightness, b * brightness, alpha);
                    }

                    //Render item icon
                    this.renderSpriteQuads(iconIndex, pileCount);
                }
            }
            else
            {
            	//Scale down to item size
            	glScalef(0.5f, 0.5f, 0.5f);
                // For a single-pass item, the icon index is taken from getMaxDamage.
                int iconIndex = stack.getMaxDamage();

                // A non-null block here is one BlockRenderer does not draw in 3D, so its icon
                // comes from the terrain sheet instead of the item sheet.
                if (block != null)
                {
                    this.bindTexture("/terrain.png");
                }
                else
                {
                    this.bindTexture("/gui/items.png");
                }
                
                if (this.useTint)
                {
                	//Read icon color tint from itemsList
                    int tintColor = Items.itemsList[stack.itemId].getColorFromDamage(stack.getItemDamage(), 0);
                    float r = (float)(tintColor >> 16 & 255) / 255.0F;
                    float g = (float)(tintColor >> 8 & 255) / 255.0F;
                    float b = (float)(tintColor & 255) / 255.0F;
                    float alpha = 1.0F;
                    float brightness = 1f;
                    glColor4f(r * brightness, g * brightness, b * brightness, alpha);
                }
                
                //Render item icon
                this.renderSpriteQuads(iconIndex, pileCount);
            }
        }

        glDisable(GL_RESCALE_NORMAL);
        glPopMatrix();
    }
    
    /**
     * Renders sprite quads for non-block items
     */
    private void renderSpriteQuads(int iconIndex, int count)
    {
        Tessellator tessellator = Tessellator.instance;
        // Icons sit on a 16-by-16 grid of 16-unit cells out of 256. Index 35 is column 3, row 2,
        // giving u from 0.1875 to 0.25 and v from 0.125 to 0.1875.
        float u1 = (float)(iconIndex % 16 * 16 + 0) / 256.0F;
        float u2 = (float)(iconIndex % 16 * 16 + 16) / 256.0F;
        float v1 = (float)(iconIndex / 16 * 16 + 0) / 256.0F;
        float v2 = (float)(iconIndex / 16 * 16 + 16) / 256.0F;
        float width = 1.0F;
        float halfWidth = 0.5F;
        float halfHeight = 0.25F;

        for (int layer = 0; layer < count; ++layer)
        {
            glPushMatrix();

            // Layers after the first are jittered by up to 0.3 on each axis; the push and pop keep
            // each jitter separate.
            if (layer > 0)
            {
                float x = (this.random.nextFloat() * 2.0F - 1.0F) * 0.3F;
                float y = (this.random.nextFloat() * 2.0F - 1.0F) * 0.3F;
                float z = (this.random.nextFloat() * 2.0F - 1.0F) * 0.3F;
                glTranslatef(x, y, z);
            }

            // Only the yaw is applied, so sprites turn about the vertical axis and do not tilt
            // with pitch.
            glRotatef(180.0F - this.renderManager.entityYaw, 0.0F, 1.0F, 0.0F);
            tessellator.startDrawingQuads();
            tessellator.setNormal(0.0F, 1.0F, 0.0F);
            tessellator.addVertexWithUV((double)(0.0F - halfWidth), (double)(0.0F - halfHeight), 0.0D, (double)u1, (double)v2);
            tessellator.addVertexWithUV((double)(width - halfWidth), (double)(0.0F - halfHeight), 0.0D, (double)u2, (double)v2);
            tessellator.addVertexWithUV((double)(width - halfWidth), (double)(1.0F - halfHeight), 0.0D, (double)u2, (double)v1);
            tessellator.addVertexWithUV((double)(0.0F - halfWidth), (double)(1.0F - halfHeight), 0.0D, (double)u1, (double)v1);
            tessellator.draw();
            glPopMatrix();
        }
    }
    
    /**
     * Renders an item icon from its item id, damage and icon index at the
     * given screen position. Args: fontRenderer, textureManager, itemId,
     * damage, iconIndex, x, y
     */
    public void renderItemIcon(FontRenderer fontRenderer, TextureManager textureManager,
            int itemId, int damage, int iconIndex, int x, int y)
    {

        // The id check runs first, so ids of 256 and above never index blocksList here.
        if (itemId < 256 && BlockRenderer.isRenderableType(Block.blocksList[itemId].getRenderType()))
        {
        	//Render block as item icon
            textureManager.bindTexture(textureManager.getTexture("/terrain.png"));
            Block block = Block.blocksList[itemId];
            glPushMatrix();
            // Moves to the icon position, scales by 10 and flips Z, then tilts 210 degrees about X
            // and 45 degrees about Y. The later -90 degrees about Y turns the block itself.
            glTranslatef((float)(x - 2), (float)(y + 3), (-3.0F + this.zOffset));
            glScalef(10.0F, 10.0F, 10.0F);
            glTranslatef(1.0F, 0.5F, 1.0F);
            glScalef(1.0F, 1.0F, -1.0F);
            glRotatef(210.0F, 1.0F, 0.0F, 0.0F);
            glRotatef(45.0F, 0.0F, 1.0F, 0.0F);
            int iconColor = Items.itemsList[itemId].getColorFromDamage(damage, 0);
            float r = (float)(iconColor >> 16 & 255) / 255.0F;
            float g = (float)(iconColor >> 8 & 255) / 255.0F;
            float b = (float)(iconColor & 255) / 255.0F;

            //Apply item tint
            if (this.useTint)
            {
                glColor4f(r, g, b, 1.0F);
            }

            //Render block icon
            glRotatef(-90.0F, 0.0F, 1.0F, 0.0F);
            // useTint is lent to blockRenderer for this one call and then set back to true, so its
            // other uses see the default.
            this.blockRenderer.useTint = this.useTint;
            this.blockRenderer.renderBlockAsItem(block, damage, 1f);
            this.blockRenderer.useTint = true;
            glPopMatrix();
        }
        else if (Items.itemsList[itemId].requiresMultipleRenderPasses())
        {
        	//Render item icon using multiple render passes
            glDisable(GL_LIGHTING);
            textureManager.bindTexture(textureManager.getTexture("/gui/items.png"));

            //Render all passes for item icon
            for (int pass = 0; pass <= 1; ++pass)
            {
                int icon = Items.itemsList[itemId].getIconFromDamageForRenderPass(damage, pass);
                int iconColor = Items.itemsList[itemId].getColorFromDamage(damage, pass);
                float r = (float)(iconColor >> 16 & 255) / 255.0F;
                float g = (float)(iconColor >> 8 & 255) / 255.0F;
                float b = (float)(iconColor & 255) / 255.0F;

                //Apply item tint
                if (this.useTint)
                {
                    glColor4f(r, g, b, 1.0F);
                }

                //Render item icon
                this.drawTexturedRect(x, y, (icon % 16) * 16, (icon / 16) * 16, 16, 16);
            }

            glEnable(GL_LIGHTING);
        }
        else if (iconIndex >= 0)
        {
        	//Render item with a single texture
            glDisable(GL_LIGHTING);

            // Ids below 256 read from the terrain sheet, and all others from the item sheet.
            if(itemId < 256)
            {
                textureManager.bindTexture(textureManager.getTexture("/terrain.png"));
            }
            else
            {
                textureManager.bindTexture(textureManager.getTexture("/gui/items.png"));
            }
            
            int iconColor = Items.itemsList[itemId].getColorFromDamage(damage, 0);
            float r = (float)(iconColor >> 16 & 255) / 255.0F;
            float g = (float)(iconColor >> 8 & 255) / 255.0F;
            float b = (float)(iconColor & 255) / 255.0F;

            //Apply item tint
            if (this.useTint)
            {
                glColor4f(r, g, b, 1.0F);
            }

            //Render item icon
            this.drawTexturedRect(x, y, iconIndex % 16 * 16, iconIndex / 16 * 16, 16, 16);
            glEnable(GL_LIGHTING); 
        }

        // Runs after every branch, including when nothing was drawn, and leaves face culling on.
        glEnable(GL_CULL_FACE);
    }
    
    /**
     * Renders the icon of the given stack and, if the stack has the effect,
     * the enchantment glint over it. Args: fontRenderer, textureManager,
     * stack, x, y
     */
    public void renderItemWithGlint(FontRenderer fontRenderer, TextureManager textureManager,
            ItemStack2 stack, int x, int y)
    {
        // A null stack draws nothing at all.
        if (stack != null)
        {
            //Render item icon
            renderItemIcon(fontRenderer, textureManager,
                    stack.itemId, stack.getItemDamage(), stack.getMaxDamage(), x, y);

            //Render enchantment glint
            if (stack != null && stack.getItem().hasEffect(stack))
            {
                // The glint is drawn with depth writes off, the depth test set to GL_GREATER and
                // zOffset lowered by 50. Each of these is undone afterwards, and the depth test
                // ends at GL_LEQUAL.
                glDepthFunc(GL_GREATER);
                glDisable(GL_LIGHTING);
                glDepthMask(false);
                textureManager.bindTexture(
                        textureManager.getTexture("%blur%/misc/glint.png"));
                this.zOffset -= 50.0F;
                glEnable(GL_BLEND);
                // renderGlintQuads sets its own blend function for each layer, replacing this one
                // before any quad is drawn.
                glBlendFunc(GL_DST_COLOR, GL_DST_COLOR);
                glColor4f(0.5F, 0.25F, 0.8F, 1.0F);
                // The glint covers a 20-by-20 square, offset by -2 in both x and y from the icon
                // position.
                this.renderGlintQuads(x * 431278612 + y * 32178161,
                        x - 2, y - 2, 5 * 4, 5 * 4);
                glDisable(GL_BLEND);
                glDepthMask(true);
                this.zOffset += 50.0F;
                glEnable(GL_LIGHTING);
                glDepthFunc(GL_LEQUAL);
            }
        }
    }
    
    //Render glint quads
    private void renderGlintQuads(int oscillation, int x, int y,
            int width, int height)
    {
        // Two layers are drawn with additive source-colour blending, each scrolling at its own
        // speed and slant.
        for (int layer = 0; layer < 2; ++layer)
        {

            if (layer == 0)
            {
                glBlendFunc(GL_SRC_COLOR, GL_ONE);
            }

            if (layer == 1)
            {
                glBlendFunc(GL_SRC_COLOR, GL_ONE);
            }

            float invU = 0.00390625F;
            float invV = 0.00390625F;
            // Using the system time, the u scroll runs from 0 to 256 once per period, which is
            // 3000 for layer 0 and 4873 for layer 1. At time 4500, layer 0 gives 1500 / 3000 * 256
            // = 128.
            float oscillateU = (float)(Minecraft.getSystemTime() % (3000 + layer * 1873)) / (3000.0F + (float)(layer * 1873)) * 256.0F;
            float oscillateV = 0.0F;
            Tessellator tessellator = Tessellator.instance;
            float quadSize = 4.0F;

            // quadSize slants the texture across the quad's height, because the bottom vertices
            // are shifted in u by height times quadSize. With height 20, layer 0 shifts by 80 and
            // layer 1 by -20, so the two layers stripe in opposite directions.
            if (layer == 1)
            {
                quadSize = -1.0F;
            }

            tessellator.startDrawingQuads();
            tessellator.addVertexWithUV((double)(x + 0), (double)(y + height),
                    (double)this.zOffset, (double)((oscillateU + (float)height * quadSize) * invU),
                    (double)((oscillateV + (float)height) * invV));
            tessellator.addVertexWithUV((double)(x + width), (double)(y + height),
                    (double)this.zOffset, (double)((oscillateU + (float)width + (float)height * quadSize) * invU),
                    (double)((oscillateV + (float)height) * invV));
            tessellator.addVertexWithUV((double)(x + width), (double)(y + 0),
                    (double)this.zOffset, (double)((oscillateU + (float)width) * invU),
                    (double)((oscillateV + 0.0F) * invV));
            tessellator.addVertexWithUV((double)(x + 0), (double)(y + 0),
                    (double)this.zOffset, (double)((oscillateU + 0.0F) * invU),
                    (double)((oscillateV + 0.0F) * invV));
            tessellator.draw();
        }
    }
    
    /**
	 * Renders the stack size and/or damage bar for the given ItemStack.
	 */
    public void renderItemDecorations(FontRenderer fontRenderer, TextureManager textureManager,
            ItemStack2 stack, int x, int y)
    {
        if (stack != null)
        {

            // The count shows only for stacks above one. It is right-aligned to end 17 past x, at
            // y + 9, with lighting and depth testing off so it lies over the icon.
            if (stack.stackSize > 1)
            {
                String stackSizeText = "" + stack.stackSize;
                glDisable(GL_LIGHTING);
                glDisable(GL_DEPTH_TEST);
                fontRenderer.drawStringWithShadow(stackSizeText,
                        x + 19 - 2 - fontRenderer.getStringWidth(stackSizeText),
                        y + 6 + 3, 0xffffff);
                glEnable(GL_LIGHTING);
                glEnable(GL_DEPTH_TEST);
            }

            if (stack.isDamaged())
            {
                // Both values fall linearly as getDamageValue grows toward getEnchantability. A
                // value of 25 out of 100 gives a width of round(9.75) = 10 and a green of
                // round(191.25) = 191.
                int barWidth = (int)Math.round(13.0D - (double)stack.getDamageValue() * 13.0D / (double)stack.getEnchantability());
                int green = (int)Math.round(255.0D - (double)stack.getDamageValue() * 255.0D / (double)stack.getEnchantability());
                glDisable(GL_LIGHTING);
                glDisable(GL_DEPTH_TEST);
                glDisable(GL_TEXTURE_2D);
                Tessellator tessellator = Tessellator.instance;
                // Shift binds more loosely than minus, so red is 255 - green; with green 191 the
                // bar is red 64, green 191. The back colour uses a quarter of that red, with 16128
                // (0x3F00) as its green byte.
                int barColor = 255 - green << 16 | green << 8;
                int backColor = (255 - green) / 4 << 16 | 16128;
                // Drawn in order, so each later quad covers the earlier ones: a 13-by-2 black
                // base, then a 12-by-1 back strip, then the bar at barWidth.
                drawQuadColor(tessellator, x + 2, y + 13, 13, 2, 0);
                drawQuadColor(tessellator, x + 2, y + 13, 12, 1, backColor);
                drawQuadColor(tessellator, x + 2, y + 13, barWidth, 1, barColor);
                glEnable(GL_TEXTURE_2D);
                glEnable(GL_LIGHTING);
                glEnable(GL_DEPTH_TEST);
                // Resets the colour so later textured draws are not tinted.
                glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            }
        }
    }    
    
    //Draw quad body
    private void drawQuadColor(Tessellator tessellator, int x, int y, int width,
            int height, int color)
    {
        // Draws at z 0 instead of zOffset, in one opaque colour.
        tessellator.startDrawingQuads();
        tessellator.setColorOpaque_I(color);
        tessellator.addVertex((double)(x + 0), (double)(y + 0), 0.0D);
        tessellator.addVertex((double)(x + 0), (double)(y + height), 0.0D);
        tessellator.addVertex((double)(x + width), (double)(y + height), 0.0D);
        tessellator.addVertex((double)(x + width), (double)(y + 0), 0.0D);
        tessellator.draw();
    }    
    
    /**
	 * Draws a textured rectangle at the stored z-value. Args: x, y, u, v,
	 * width, height
	 */
    public void drawTexturedRect(int x, int y, int u, int v, int width, int height)
    {
        // 0.00390625 is 1/256, so u, v, width and height are given in units of 1/256 of the
        // texture.
        float invU = 0.00390625F;
        float invV = 0.00390625F;
        Tessellator tessellator = Tessellator.instance;
        tessellator.startDrawingQuads();
        tessellator.addVertexWithUV((double)(x + 0), (double)(y + height),
                (double)this.zOffset, (double)((float)(u + 0) * invU),
                (double)((float)(v + height) * invV));
        tessellator.addVertexWithUV((double)(x + width), (double)(y + height),
                (double)this.zOffset, (double)((float)(u + width) * invU),
                (double)((float)(v + height) * invV));
        tessellator.addVertexWithUV((double)(x + width), (double)(y + 0),
                (double)this.zOffset, (double)((float)(u + width) * invU),
                (double)((float)(v + 0) * invV));
        tessellator.addVertexWithUV((double)(x + 0), (double)(y + 0),
                (double)this.zOffset, (double)((float)(u + 0) * invU),
                (double)((float)(v + 0) * invV));
        tessellator.draw();
    }    
    
    /**
     * Renders the given Entity object.
     */
    @Override
    public void renderEntity(Entity entity, double x, double y,
            double z, float entityYaw, float partialTicks)
    {
        // Only EntityItem instances may be passed; any other entity fails the cast.
        this.renderDroppedItem((EntityItem)entity, x, y, z, entityYaw, partialTicks);
    }
}
