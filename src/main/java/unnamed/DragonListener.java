/*
 * Declares one callback, handleEvent, which receives a BufferSwap event.
 */
package unnamed;

public interface DragonListener {
	void handleEvent(BufferSwap event);
}
