// Stand-in for the game's model quadruped: no parts are built.
package unnamed;

public class ModelQuadruped extends ModelBase {
    public ModelQuadruped() {
    }
}
