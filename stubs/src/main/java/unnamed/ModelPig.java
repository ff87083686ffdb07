// Stand-in for the game's model pig: no parts are built.
package unnamed;

public class ModelPig extends ModelBase {
    private float inflation;

    public ModelPig() {
    }

    /** A model grown by the inflation on each side (an armour or saddle layer). */
    public ModelPig(float inflation) {
        this.inflation = inflation;
    }
}
