// Stand-in for the game's counter listener: told when counting starts and stops.
package unnamed;

public interface CounterListener {
    void sendStart();

    void sendStop();
}
