// Stand-in for the game's weighted entry: an item of a weighted random pick.
package unnamed;

public class Node {
    public int weight;

    public Node(int weight) {
        this.weight = weight;
    }
}
