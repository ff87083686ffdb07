// Stand-in for the game's enchanting table book model: no parts are built.
package unnamed;

public class BookModel extends ModelBase {
    public BookModel() {
    }
}
