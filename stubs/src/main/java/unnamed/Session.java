// Stand-in for the game's login session: the user name.
package unnamed;

public class Session {
    public String username;

    public Session(String username) {
        this.username = username;
    }
}
