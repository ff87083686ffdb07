/*
 * Renders the owner's map on its own thread, using the owner's current x, z and scale. Exceptions
 * are printed, and the running flag is cleared in finally even when rendering fails.
 */
package unnamed;

import java.util.Map;

class MapWorkerThread extends Thread
{
    final Map map;
    final MapOwner owner;

    MapWorkerThread(MapOwner owner, Map map)
    {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public void run()
    {
        try
        {
            MapOwner.renderMap(this.owner, this.map, MapOwner.getMapX(this.owner), MapOwner.getMapZ(this.owner), MapOwner.getMapScale(this.owner));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            MapOwner.setRunning(this.owner, false);
        }
    }
}
