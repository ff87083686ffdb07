// Stand-in for the game's container listener: told of a container's slot and progress changes.
package unnamed;

import java.util.List;

public interface ContainerListener
{
    void sendContainerAndContentsToPlayer(Container container, List stacks);

    void sendSlotContents(Container container, int slot, ItemStack2 stack);

    void sendProgressBarUpdate(Container container, int bar, int value);
}
