/*
 * Renders a held item as a flat textured slab with side strips, in place of the parent renderer
 * when terrain light is at least 16 and the item is not a renderable block. renderItem picks the
 * texture sheet, an optional atlas tile and a light count, derives the icon's UV rectangle, sets
 * up the transform and calls renderCube. Enchanted items get a second, animated glint pass drawn
 * with depth test EQUAL. The light count from Config sets how many strips renderCube draws per
 * side, and each GL matrix push and state change is undone before returning.
 */
package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class ItemRenderer extends HeldItemRenderer
{
    private Minecraft minecraft;

    public ItemRenderer(Minecraft mc)
    {
        super(mc);
        minecraft = null;
        minecraft = mc;
    }

    @Override
    public void renderItem(EntityLivingBase entityliving, ItemStack2 itemstack, int j)
    {
        // Hook 2 marks an active item texture hook; when hook 20 returns non-null for the stack
        // and hook 60's value, the parent draws the item instead.
        boolean useItemCustomLib = ModHooks.isHookActive(2);
        if (useItemCustomLib)
        {
            Object obj = ModHooks.getHookValue(60);
            if (ModHooks.invokeHook(20, new Object[] {
                        itemstack, obj
                    }) != null)
            {
                super.renderItem(entityliving, itemstack, j);
                return;
            }
        }
        // Ids below 256 index Block.blocksList; blocks whose render type BlockRenderer accepts,
        // and every item while terrain light is under 16, fall back to the parent renderer.
        if (itemstack.itemId < 256 && BlockRenderer.isRenderableType(Block.blocksList[itemstack.itemId].getRenderType()))
        {
            super.renderItem(entityliving, itemstack, j);
        }
        else if (Config.getTerrainLight() < 16)
        {
            super.renderItem(entityliving, itemstack, j);
        }
        else
        {
            GL11.glPushMatrix();
            // k is the icon's slot on a 16 by 16 grid of 16-pixel tiles.
            int k = entityliving.getIconIndex(itemstack, j);
            float terrainWidth = 256F;
            String terrainPng = "/terrain.png";
            int itemLight;
            if (itemstack.itemId < 256)
            {
                if (useItemCustomLib)
                {
                    // Hook 12 may swap the texture path, and the atlas path below is taken only if
                    // the path comes back unchanged.
                    terrainPng = ModHooks.invokeStringHook(12, new Object[] {
                                terrainPng, itemstack.getItem()
                            });
                }
                // With the atlas each icon has its own bound texture, so k is reset to 0 and the
                // width shrinks to 16, making the UVs span that whole texture.
                if (terrainPng.equals("/terrain.png") && Config.isTextureAtlasEnabled())
                {
                    GL11.glBindTexture(GL11.GL_TEXTURE_2D, Tessellator.getAtlasIndices(minecraft.renderEngine.getTexture(terrainPng))[k]);
                    k = 0;
                    terrainWidth = 16F;
                }
                else
                {
                    GL11.glBindTexture(GL11.GL_TEXTURE_2D, minecraft.renderEngine.getTexture(terrainPng));
                }
                itemLight = Config.getTerrainLight();
            }
            else
            {
                terrainPng = "/gui/items.png";
                if (useItemCustomLib)
                {
                    terrainPng = ModHooks.invokeStringHook(12, new Object[] {
                                terrainPng, itemstack.getItem()
                            });
                }
                if (terrainPng.equals("/gui/items.png") && Config.isTextureAtlasEnabled())
                {
                    GL11.glBindTexture(GL11.GL_TEXTURE_2D, Tessellator.getAtlasIndices(minecraft.renderEngine.getTexture(terrainPng))[k]);
                    k = 0;
                    terrainWidth = 16F;
                }
                else
                {
                    GL11.glBindTexture(GL11.GL_TEXTURE_2D, minecraft.renderEngine.getTexture(terrainPng));
                }
                // Items use their own light count, which the terrain light check above does not
                // cover.
                itemLight = Config.getItemLight();
            }
            Tessellator tess = Tessellator.instance;
            // With width 256 and k = 35: column 3, row 2, so minU = 48/256 = 0.1875, maxU =
            // 63.99/256 ≈ 0.25 and minV = 0.125; using 15.99 rather than 16 keeps the sample from
            // reaching the next tile.
            float minU = ((float)((k % 16) * 16) + 0.0F) / terrainWidth;
            float maxU = ((float)((k % 16) * 16) + 15.99F) / terrainWidth;
            float minV = ((float)((k / 16) * 16) + 0.0F) / terrainWidth;
            float maxV = ((float)((k / 16) * 16) + 15.99F) / terrainWidth;
            float offsetX = 0.0F;
            float offsetY = 0.3F;
            // GL_RESCALE_NORMAL keeps normals unit length under the 1.5 scale below.
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            GL11.glTranslatef(-offsetX, -offsetY, 0.0F);
            float scale = 1.5F;
            GL11.glScalef(scale, scale, scale);
            GL11.glRotatef(50F, 0.0F, 1.0F, 0.0F);
            GL11.glRotatef(335F, 0.0F, 0.0F, 1.0F);
            GL11.glTranslatef(-0.9375F, -0.0625F, 0.0F);
            // The U bounds are passed swapped, so the front face shows the icon mirrored left to
            // right.
            renderCube(tess, maxU, minV, minU, maxV, itemLight);
            // The glint is drawn only on pass 0, for items whose hasEffect is true.
            if (itemstack != null && itemstack.getItem().hasEffect(itemstack) && j == 0)
            {
                // EQUAL depth limits the glint to pixels the slab just drew; LEQUAL is restored at
                // the end.
                GL11.glDepthFunc(GL11.GL_EQUAL);
                GL11.glDisable(GL11.GL_LIGHTING);
                minecraft.renderEngine.bindTexture(minecraft.renderEngine.getTexture("%blur%/misc/glint.png"));
                GL11.glEnable(GL11.GL_BLEND);
                // SRC_COLOR, ONE blending adds the tinted glint onto the item's colours.
                GL11.glBlendFunc(GL11.GL_SRC_COLOR, GL11.GL_ONE);
                float factor = 0.76F;
                GL11.glColor4f(0.5F * factor, 0.25F * factor, 0.8F * factor, 1.0F);
                // Glint motion goes on the texture matrix, and MODELVIEW is selected again after
                // both layers.
                GL11.glMatrixMode(GL11.GL_TEXTURE);
                GL11.glPushMatrix();
                float s = 0.125F;
                GL11.glScalef(s, s, s);
                // t sweeps 0 to 8 every 3000 ms; the second layer uses 4873 ms, moves the other
                // way and has another rotation, so the two patterns drift apart.
                float t = (float)(System.currentTimeMillis() % 3000L) / 3000F * 8F;
                GL11.glTranslatef(t, 0.0F, 0.0F);
                GL11.glRotatef(-50F, 0.0F, 0.0F, 1.0F);
                renderCube(tess, 0.0F, 0.0F, 1.0F, 1.0F, itemLight);
                GL11.glPopMatrix();
                GL11.glPushMatrix();
                GL11.glScalef(s, s, s);
                t = (float)(System.currentTimeMillis() % 4873L) / 4873F * 8F;
                GL11.glTranslatef(-t, 0.0F, 0.0F);
                GL11.glRotatef(10F, 0.0F, 0.0F, 1.0F);
                renderCube(tess, 0.0F, 0.0F, 1.0F, 1.0F, itemLight);
                GL11.glPopMatrix();
                GL11.glMatrixMode(GL11.GL_MODELVIEW);
                GL11.glDisable(GL11.GL_BLEND);
                GL11.glEnable(GL11.GL_LIGHTING);
                GL11.glDepthFunc(GL11.GL_LEQUAL);
            }
            GL11.glDisable(GL12.GL_RESCALE_NORMAL);
            GL11.glPopMatrix();
        }
    }

    // Draws the icon as a thin slab: front and back faces, then itemLight side strips per direction
    private void renderCube(Tessellator tess, float minU, float minV, float maxU, float maxV, int itemLight)
    {
        // The slab spans 0..1 in x and y, with the back face at z = -itemStrength.
        float itemDepth = 1.0F;
        float itemStrength = 0.0625F;
        // Shifts each strip's U slightly left; with itemLight 16 the shift is 1/512 ≈ 0.002.
        float diffute = 1.0F / (float)(32 * itemLight);
        tess.startDrawingQuads();
        tess.setNormal(0.0F, 0.0F, 1.0F);
        tess.addVertexWithUV(0.0D, 0.0D, 0.0D, minU, maxV);
        tess.addVertexWithUV(itemDepth, 0.0D, 0.0D, maxU, maxV);
        tess.addVertexWithUV(itemDepth, 1.0D, 0.0D, maxU, minV);
        tess.addVertexWithUV(0.0D, 1.0D, 0.0D, minU, minV);
        tess.draw();
        tess.startDrawingQuads();
        tess.setNormal(0.0F, 0.0F, -1F);
        tess.addVertexWithUV(0.0D, 1.0D, 0.0F - itemStrength, minU, minV);
        tess.addVertexWithUV(itemDepth, 1.0D, 0.0F - itemStrength, maxU, minV);
        tess.addVertexWithUV(itemDepth, 0.0D, 0.0F - itemStrength, maxU, maxV);
        tess.addVertexWithUV(0.0D, 0.0D, 0.0F - itemStrength, minU, maxV);
        tess.draw();
        // Width of one strip, 0.0625 for itemLight 16; with an itemLight of 0 the loops draw
        // nothing and only the front and back faces appear.
        float itemStep = 1.0F / (float)itemLight;
        tess.startDrawingQuads();
        tess.setNormal(-1F, 0.0F, 0.0F);
        // Left-facing strips at x = i/itemLight, each textured with a single U column so the
        // icon's pixels extend through the slab's depth.
        for (int i = 0; i < itemLight; i++)
        {
            float progress = (float)i / ((float)itemLight * 1.0F);
            float texCoord = minU + (maxU - minU) * progress - diffute;
            float position = itemDepth * progress;
            tess.addVertexWithUV(position, 0.0D, 0.0F - itemStrength, texCoord, maxV);
            tess.addVertexWithUV(position, 0.0D, 0.0D, texCoord, maxV);
            tess.addVertexWithUV(position, 1.0D, 0.0D, texCoord, minV);
            tess.addVertexWithUV(position, 1.0D, 0.0F - itemStrength, texCoord, minV);
        }

        tess.draw();
        tess.startDrawingQuads();
        tess.setNormal(1.0F, 0.0F, 0.0F);
        for (int j = 0; j < itemLight; j++)
        {
            float progress = (float)j / ((float)itemLight * 1.0F);
            float texCoord = minU + (maxU - minU) * progress - diffute;
            // Right-facing strips are offset by itemStep, so each one sits at the right edge of
            // its column.
            float position = itemDepth * progress + itemStep;
            tess.addVertexWithUV(position, 1.0D, 0.0F - itemStrength, texCoord, minV);
            tess.addVertexWithUV(position, 1.0D, 0.0D, texCoord, minV);
            tess.addVertexWithUV(position, 0.0D, 0.0D, texCoord, maxV);
            tess.addVertexWithUV(position, 0.0D, 0.0F - itemStrength, texCoord, maxV);
        }

        tess.draw();
        tess.startDrawingQuads();
        tess.setNormal(0.0F, 1.0F, 0.0F);
        for (int k = 0; k < itemLight; k++)
        {
            float progress = (float)k / ((float)itemLight * 1.0F);
            // Top and bottom strips walk V from maxV toward minV, because y = 0 maps to maxV on
            // the faces.
            float texCoord = maxV + (minV - maxV) * progress - diffute;
            // Top-facing strips are also offset by itemStep to the upper edge of each row; the
            // bottom-facing ones sit at the lower edge.
            float position = itemDepth * progress + itemStep;
            tess.addVertexWithUV(0.0D, position, 0.0D, minU, texCoord);
            tess.addVertexWithUV(itemDepth, position, 0.0D, maxU, texCoord);
            tess.addVertexWithUV(itemDepth, position, 0.0F - itemStrength, maxU, texCoord);
            tess.addVertexWithUV(0.0D, position, 0.0F - itemStrength, minU, texCoord);
        }

        tess.draw();
        tess.startDrawingQuads();
        tess.setNormal(0.0F, -1F, 0.0F);
        for (int l = 0; l < itemLight; l++)
        {
            float progress = (float)l / ((float)itemLight * 1.0F);
            float texCoord = maxV + (minV - maxV) * progress - diffute;
            float position = itemDepth * progress;
            tess.addVertexWithUV(itemDepth, position, 0.0D, maxU, texCoord);
            tess.addVertexWithUV(0.0D, position, 0.0D, minU, texCoord);
            tess.addVertexWithUV(0.0D, position, 0.0F - itemStrength, minU, texCoord);
            tess.addVertexWithUV(itemDepth, position, 0.0F - itemStrength, maxU, texCoord);
        }

        tess.draw();
    }
}
