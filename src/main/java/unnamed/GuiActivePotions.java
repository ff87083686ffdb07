/*
 * Base for container screens that, when the player has active effects at init, moves the panel
 * right and draws a column of effect boxes to its left on every frame. init decides once and
 * records the decision in showEffects, and drawScreen draws the container before the effect list
 * so the boxes appear on top.
 */
package unnamed;

import java.util.Collection;
import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public abstract class GuiActivePotions extends GuiContainer {

	public GuiActivePotions(Container container) {
		super(container);
	}

	/**
	 * Only ever set to true, in init, so it stays false when no effects were active when init ran.
	 */
	private boolean showEffects;

	@Override
	public void init() {
		super.init();
		if (!Minecraft.getMinecraft().kR.getActivePotionEffects().isEmpty()) {
			// shift the inventory to the right to make room for the effect list
			guiLeft = 160 + (width - xSize - 200) / 2;
			showEffects = true;
		}
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks) {
		super.drawScreen(mouseX, mouseY, partialTicks);
		if (showEffects)
			drawActiveEffects();
	}

	/**
	 * Draws active potion/effect names and durations next to the
	 * inventory screen.
	 */
	private void drawActiveEffects() {
		// The boxes are 140 wide and start 124 left of the panel, so each overlaps the panel edge
		// by 16 pixels.
		int x = guiLeft - 124;
		int y = guiTop;
		Collection<PotionEffect> effects = Minecraft.getMinecraft().kR.getActivePotionEffects();
		if (!effects.isEmpty()) {
			int textureId = Minecraft.getMinecraft().renderEngine.getTexture("/gui/inventory.png");
			GL11.glColor4f(1, 1, 1, 1);
			GL11.glDisable(GL11.GL_LIGHTING);
			int spacing;
			// With more than five effects the gaps shrink so the last box still starts 132 below
			// the first; seven effects give 132 / 6 = 22.
			if (effects.size() > 5)
				spacing = 132 / (effects.size() - 1);
			else
				spacing = 33;

			for (PotionEffect potionEffect : (Collection<PotionEffect>) Minecraft.getMinecraft().kR.getActivePotionEffects()) {
				MobEffects potion = MobEffects.potionTypes[potionEffect.getId()];

				GL11.glColor4f(1, 1, 1, 1);
				Minecraft.getMinecraft().renderEngine.bindTexture(textureId);
				drawTexturedModalRect(x, y, 0, 166, 140, 32);

				if (potion.hasStatusIcon()) {
					int iconIndex = potion.getStatusIconIndex();
					// Icons sit eight per row in 18-pixel cells starting at v 198, so index 10
					// maps to u 36, v 216.
					drawTexturedModalRect(x + 6, y + 7, 0 + iconIndex % 8 * 18, 198 + iconIndex / 8 * 18, 18, 18);
				}

				String effect = Translations.translate(potion.getName());
				// Amplifier 0, and any value above 3, adds no numeral.
				if (potionEffect.getAmplifier() == 1) {
					effect += " II";
				} else if (potionEffect.getAmplifier() == 2) {
					effect += " III";
				} else if (potionEffect.getAmplifier() == 3) {
					effect += " IV";
				}
				textRenderer.drawString(effect, x + 10 + 18, y + 6, 0xffffff);

				String text = MobEffects.getDurationString(potionEffect);
				textRenderer.drawString(text, x + 10 + 18, y + 6 + 10, 0x7f7f7f);
				y += spacing;
			}
		}
	}

}
