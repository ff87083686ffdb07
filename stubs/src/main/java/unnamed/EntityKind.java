// Stand-in for the game's game modes (survival, creative, adventure) and the player abilities each gives.
package unnamed;

public enum EntityKind {
    NOT_SET(-1),
    SURVIVAL(0),
    CREATIVE(1),
    ADVENTURE(2);

    private final int id;

    EntityKind(int id) {
        this.id = id;
    }

    public int getModeId() {
        return id;
    }

    public void applyAbilities(PlayerCapabilities capabilities) {
        if (this == CREATIVE) {
            capabilities.allowFlying = true;
            capabilities.isCreativeMode = true;
            capabilities.disableDamage = true;
        } else {
            capabilities.allowFlying = false;
            capabilities.isCreativeMode = false;
            capabilities.disableDamage = false;
            capabilities.isFlying = false;
        }
        capabilities.allowEdit = this != ADVENTURE;
    }

    public boolean allowsFlight() {
        return this == CREATIVE;
    }

    public boolean isAdventure() {
        return this == ADVENTURE;
    }

    public boolean isCreativeMode() {
        return this == CREATIVE;
    }

    /** The mode with this id, or SURVIVAL. */
    public static EntityKind byId(int id) {
        for (EntityKind kind : values()) {
            if (kind.id == id) {
                return kind;
            }
        }
        return SURVIVAL;
    }
}
