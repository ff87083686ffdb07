// Stand-in for the game's ender crystal model: no parts are built.
package unnamed;

public class ModelEnderCrystal extends ModelBase {
    private final float inflation;

    public ModelEnderCrystal(float inflation) {
        this.inflation = inflation;
    }
}
