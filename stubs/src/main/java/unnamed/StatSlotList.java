// Stand-in for the game's statistics list of the stats screen: its screen and the column and direction it is sorted by.
package unnamed;

public class StatSlotList
{
    public ContainerScreen screen;
    /** 0 crafted, 1 used, 2 mined; -1 unsorted. */
    public int sortColumn = -1;
    /** 1 ascending, -1 descending. */
    public int sortDirection = 1;
}
