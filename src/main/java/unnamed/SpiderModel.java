/*
 * Builds a model of one 8-unit cube and twelve 2 by 8 by 2 boxes, and animates the boxes as three
 * rings of four that circle in the Y-Z plane over time. render first sets every position through
 * setAngles, then draws the body and each box at the given scale.
 */
package unnamed;

public class SpiderModel extends ModelBase {
    private ModelRenderer[] legs;
    private ModelRenderer body;

    public SpiderModel() {
        // All twelve boxes share texture offset 0,16, and setAngles addresses them by index in
        // groups of four.
        this.legs = new ModelRenderer[12];

        for (int i = 0; i < this.legs.length; ++i) {
            this.legs[i] = new ModelRenderer(this, 0, 16);
            this.legs[i].addBox(0.0F, 0.0F, 0.0F, 2, 8, 2);
        }

        this.body = new ModelRenderer(this, 0, 0);
        this.body.addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8);
    }

    public int getLegCount() {
        return 8;
    }

    /**
     * Sets the models various rotation angles then renders the model.
     */
    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
        this.setAngles(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale);
        this.body.render(scale);
        ModelRenderer[] legArray = this.legs;
        int count = legArray.length;

        for (int index = 0; index < count; ++index) {
            ModelRenderer leg = legArray[index];
            leg.render(scale);
        }
    }

    /**
     * Sets the model's various rotation angles.
     */
    @Override
    public void setAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
        // Each ring's starting phase moves linearly with ageInTicks, and each leg adds one radian:
        // at age 0, leg 0 sits at Y 9, Z 0, and leg 1 at Y about 4.86, Z about 7.57.
        float angle = ageInTicks * 3.1415927F * -0.1F;

        for (int i = 0; i < 4; ++i) {
            // X sways by up to one unit around the ring's offset of -2, 2 or 11, with each leg
            // shifted in phase by its index.
            this.legs[i].rotationPointX = -2.0F + MathHelper.cos(((float) (i * 2) + ageInTicks) * 0.25F);
            this.legs[i].rotationPointY = MathHelper.cos(angle) * 9.0F;
            this.legs[i].rotationPointZ = MathHelper.sin(angle) * 9.0F;
            ++angle;
        }

        // The middle ring starts at pi/4, turns the opposite way to the first ring, and has radius
        // 7.
        angle = 0.7853982F + ageInTicks * 3.1415927F * 0.03F;

        for (int i = 4; i < 8; ++i) {
            this.legs[i].rotationPointX = 2.0F + MathHelper.cos(((float) (i * 2) + ageInTicks) * 0.25F);
            this.legs[i].rotationPointY = MathHelper.cos(angle) * 7.0F;
            this.legs[i].rotationPointZ = MathHelper.sin(angle) * 7.0F;
            ++angle;
        }

        angle = 0.47123894F + ageInTicks * 3.1415927F * -0.05F;

        for (int i = 8; i < 12; ++i) {
            this.legs[i].rotationPointX = 11.0F + MathHelper.cos(((float) i * 1.5F + ageInTicks) * 0.5F);
            this.legs[i].rotationPointY = MathHelper.cos(angle) * 5.0F;
            this.legs[i].rotationPointZ = MathHelper.sin(angle) * 5.0F;
            ++angle;
        }

        // Head yaw and pitch arrive in degrees and are converted to radians for the body.
        this.body.rotateAngleY = headYaw / 57.295776F;
        this.body.rotateAngleX = headPitch / 57.295776F;
    }
}
