// Stand-in for the game's model biped: no parts are built.
package unnamed;

public class ModelBiped extends ModelBase {
    public ModelBiped() {
    }
}
