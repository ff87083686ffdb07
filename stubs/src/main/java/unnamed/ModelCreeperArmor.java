// Stand-in for the game's model creeperarmor: no parts are built.
package unnamed;

public class ModelCreeperArmor extends ModelBase {
    private float inflation;

    public ModelCreeperArmor() {
    }

    /** A model grown by the inflation on each side (an armour or saddle layer). */
    public ModelCreeperArmor(float inflation) {
        this.inflation = inflation;
    }
}
