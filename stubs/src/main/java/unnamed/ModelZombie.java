// Stand-in for the game's model zombie: no parts are built.
package unnamed;

public class ModelZombie extends ModelBase {
    public ModelZombie() {
    }
}
