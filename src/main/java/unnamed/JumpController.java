/*
 * One-shot jump flag: applyJump passes it to the mob then clears it, so setJumping must be called
 * again each tick.
 */
package unnamed;

public class JumpController {
    private EntityLivingBase mob;
    private boolean jumping = false;

    public JumpController(EntityLivingBase mob) {
        this.mob = mob;
    }

    public void setJumping() {
        this.jumping = true;
    }

    public void applyJump() {
        this.mob.setJumping(this.jumping);
        this.jumping = false;
    }
}
