// Stand-in for the game's model villager: no parts are built.
package unnamed;

public class ModelVillager extends ModelBase {
    public ModelVillager() {
    }
}
