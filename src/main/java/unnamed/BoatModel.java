/*
 * Builds a boat-shaped mesh from six boxes: a flat floor, a thinner inner panel, and four equal
 * walls placed at the floor's edges, all hung at the same height offset. Rendering moves only the
 * inner panel, lowering its rotation point as ticks grows, and then draws parts 0 through 5.
 */
package unnamed;

public class BoatModel extends ModelBase {
	public ModelRenderer[] parts = new ModelRenderer[7];

	public BoatModel() {
		this.parts[0] = new ModelRenderer(this, 0, 10);
		this.parts[1] = new ModelRenderer(this, 0, 0);
		this.parts[2] = new ModelRenderer(this, 0, 0);
		this.parts[3] = new ModelRenderer(this, 0, 0);
		this.parts[4] = new ModelRenderer(this, 0, 0);
		this.parts[5] = new ModelRenderer(this, 44, 10);
		// With these sizes the floor spans 20 by 16, and each wall box is 16 wide and 8 tall,
		// starting at y -9; the walls sit at x -9 and 9 and at z -7 and 7.
		int width = 20;
		int sideHeight = 8;
		int length = 16;
		int yOffset = 4;
		this.parts[0].addBox(-width / 2, -length / 2, -1.0F, width, length, 2, 0.0F);
		this.parts[0].setRotationPoint(0.0F, yOffset, 0.0F);
		this.parts[5].addBox(-width / 2 + 1, -length / 2 + 1, -1.0F, width - 2, length - 2, 1, 0.0F);
		this.parts[5].setRotationPoint(0.0F, yOffset, 0.0F);
		this.parts[1].addBox(-width / 2 + 2, -sideHeight - 1, -1.0F, width - 4, sideHeight, 2, 0.0F);
		this.parts[1].setRotationPoint(-width / 2 + 1, yOffset, 0.0F);
		this.parts[2].addBox(-width / 2 + 2, -sideHeight - 1, -1.0F, width - 4, sideHeight, 2, 0.0F);
		this.parts[2].setRotationPoint(width / 2 - 1, yOffset, 0.0F);
		this.parts[3].addBox(-width / 2 + 2, -sideHeight - 1, -1.0F, width - 4, sideHeight, 2, 0.0F);
		this.parts[3].setRotationPoint(0.0F, yOffset, -length / 2 + 1);
		this.parts[4].addBox(-width / 2 + 2, -sideHeight - 1, -1.0F, width - 4, sideHeight, 2, 0.0F);
		this.parts[4].setRotationPoint(0.0F, yOffset, length / 2 - 1);
		this.parts[0].rotateAngleX = 1.5707964F;
		this.parts[1].rotateAngleY = 4.712389F;
		this.parts[2].rotateAngleY = 1.5707964F;
		this.parts[3].rotateAngleY = 3.1415927F;
		this.parts[5].rotateAngleX = -1.5707964F;
	}

	@Override
	public void render(Entity entity, float limbSwing, float limbSwingAmount, float ticks, float headYaw, float headPitch, float modelScale) {
		// The panel's pivot starts at the same offset 4 as the other parts and drops as ticks
		// grows; for example, ticks 1.5 gives 2.5.
		this.parts[5].rotationPointY = 4.0F - ticks;

		// only the first six parts are drawn
		for(int i = 0; i < 6; ++i) {
			this.parts[i].render(modelScale);
		}

	}
}
