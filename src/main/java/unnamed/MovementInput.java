/*
 * Plain holder for one tick's movement axes and jump and sneak flags; its update does nothing.
 */
package unnamed;

public class MovementInput
{
    public float moveForward = 0.0F;

    public float moveStrafe = 0.0F;

    public boolean jump = false;

    public boolean sneak = false;

    public void update() {}
}
