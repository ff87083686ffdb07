/*
 * Turns the pressed state of the movement key bindings into the shared movement fields that the
 * player reads each tick, so update must run before those fields are read.
 */
package unnamed;

public class KeyboardInput
    extends MovementInput
{
    private GameSettings settings;

    public KeyboardInput(GameSettings par1GameSettings)
    {
        settings = par1GameSettings;
    }

    @Override
    public void update()
    {
        moveForward = 0.0F;
        moveStrafe = 0.0F;

        // Opposite keys cancel each other: holding left and right together leaves moveStrafe at 0,
        // and forward and back together leave moveForward at 0.
        if (settings.keyBindLeft.pressed)
        {
            moveStrafe++;
        }

        if (settings.keyBindRight.pressed)
        {
            moveStrafe--;
        }

        if (settings.keyBindForward.pressed)
        {
            moveForward++;
        }

        if (settings.keyBindBack.pressed)
        {
            moveForward--;
        }

        jump = settings.keyBindJump.pressed;
        sneak = settings.keyBindSneak.pressed;

        // Sneaking scales both axes to 30 percent, so a held forward key gives moveForward 0.3
        // instead of 1.
        if (sneak)
        {
            moveForward *= 0.3D;
            moveStrafe *= 0.3D;
        }
    }
}
