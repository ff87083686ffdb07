/*
 * Provides default no-op render, pose and animation hooks for models. It also holds shared
 * settings and a table of named texture offsets that subclasses fill with addBox and read with
 * getBox.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ModelBase {
	public float scale;
	public boolean mirrored = false;
	public List children = new ArrayList();
	public boolean visible = true;
	private Map boxes = new HashMap();
	public int textureWidth = 64;
	public int textureHeight = 32;

	public void render(Entity entity, float limbSwing, float limbSwingAmount, float ticks, float headYaw, float headPitch, float modelScale) {
	}

	public void setAngles(float limbSwing, float limbSwingAmount, float ticks, float headYaw, float headPitch, float modelScale) {
	}

	public void animate(EntityLivingBase creature, float limbSwing, float limbSwingAmount, float partialTicks) {
	}

	/**
	 * Reusing a name replaces the earlier offset, and getBox returns null for a name that was
	 * never added.
	 */
	protected void addBox(String name, int textureX, int textureY) {
		this.boxes.put(name, new TextureOffset(textureX, textureY));
	}

	public TextureOffset getBox(String name) {
		return (TextureOffset)this.boxes.get(name);
	}
}
