// Stand-in for the game's model sheepfur: no parts are built.
package unnamed;

public class ModelSheepFur extends ModelBase {
    public ModelSheepFur() {
    }
}
