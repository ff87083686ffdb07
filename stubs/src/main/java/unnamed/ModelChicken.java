// Stand-in for the game's model chicken: no parts are built.
package unnamed;

public class ModelChicken extends ModelBase {
    public ModelChicken() {
    }
}
