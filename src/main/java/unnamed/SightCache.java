/*
 * Remembers, per entity, whether the owner could see it. The first canSee call for an entity runs
 * the owner's sight check inside a profiler section and files the entity in visible or hidden.
 * Later calls answer from those lists, using equals-based linear lookups, until clearCache empties
 * them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SightCache
{
    EntityLivingBase owner;
    List visible = new ArrayList();
    List hidden = new ArrayList();

    public SightCache(EntityLivingBase owner)
    {
        this.owner = owner;
    }

    public void clearCache()
    {
        visible.clear();
        hidden.clear();
    }

    public boolean canSee(Entity entity)
    {
        if (this.visible.contains(entity))
        {
            return true;
        }
        else if (this.hidden.contains(entity))
        {
            return false;
        }
        else
        {
            this.owner.worldObj.profiler.startSection("canSee");
            boolean seen = this.owner.canEntityBeSeen(entity);
            this.owner.worldObj.profiler.endSection();

            if (seen)
            {
                this.visible.add(entity);
            }
            else
            {
                this.hidden.add(entity);
            }

            return seen;
        }
    }
}
