/*
 * Adds each visited enchantment's calcModifierDamage for its level and the box damage source to
 * count, which keeps growing until reset; box must be set before visiting.
 */
package unnamed;

final class BoxCountVisitor implements WorldVisitor
{
    public int count;

    /** The damage source the modifier is calculated for. */
    public DamageSource box;

    private BoxCountVisitor() {}

    @Override
    public void visit(Enchantment enchantment, int level)
    {
        this.count += enchantment.calcModifierDamage(level, this.box);
    }

    BoxCountVisitor(VisitorAccess access)
    {
        this();
    }
}
