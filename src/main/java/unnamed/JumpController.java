package unnamed;

public class JumpController {
    private Creature mob;
    private boolean jumping = false;

    public JumpController(Creature mob) {
        this.mob = mob;
    }

    public void setJumping() {
        this.jumping = true;
    }

    public void applyJump() {
        // A jump request lasts one update and is cleared after applying.
        this.mob.setJumping(this.jumping);
        this.jumping = false;
    }
}
