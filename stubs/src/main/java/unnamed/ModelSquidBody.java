// Stand-in for the game's model squidbody: no parts are built.
package unnamed;

public class ModelSquidBody extends ModelBase {
    public ModelSquidBody() {
    }
}
