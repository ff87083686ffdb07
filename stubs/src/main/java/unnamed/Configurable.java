// Stand-in for the game's configurable-shape interface (size, shape, configure).
package unnamed;

public interface Configurable
{
    void setSize(int size);

    void setShape(ResourcePack shape);

    void configure();
}
