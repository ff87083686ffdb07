// Stand-in for the game's door-linked structure context: the start that door pieces hand to the piece factory.
package unnamed;

public class ComponentContext {
}
