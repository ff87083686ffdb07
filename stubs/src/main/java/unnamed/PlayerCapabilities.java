// Stand-in for the game's player abilities: flying, creative mode, damage and editing flags.
package unnamed;

public class PlayerCapabilities {
    public boolean disableDamage;
    public boolean isFlying;
    public boolean allowFlying;
    public boolean isCreativeMode;
    public boolean allowEdit = true;
}
