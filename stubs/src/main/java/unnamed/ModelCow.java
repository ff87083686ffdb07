// Stand-in for the game's model cow: no parts are built.
package unnamed;

public class ModelCow extends ModelBase {
    public ModelCow() {
    }
}
