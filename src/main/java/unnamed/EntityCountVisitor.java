/*
 * Adds each visited enchantment's calcModifierLiving for its level and the stored entity to count,
 * which keeps growing until reset; entity must be set before visiting.
 */
package unnamed;

final class EntityCountVisitor implements WorldVisitor
{
    public int count;

    /** The entity the modifier is calculated for. */
    public EntityLivingBase entity;

    private EntityCountVisitor() {}

    @Override
    public void visit(Enchantment enchantment, int level)
    {
        this.count += enchantment.calcModifierLiving(level, this.entity);
    }

    EntityCountVisitor(VisitorAccess access)
    {
        this();
    }
}
