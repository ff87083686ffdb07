// Stand-in for the game's model sheep: no parts are built.
package unnamed;

public class ModelSheep extends ModelBase {
    public ModelSheep() {
    }
}
