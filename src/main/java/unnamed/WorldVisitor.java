/*
 * Callback given each enchantment with its level; BoxCountVisitor and EntityCountVisitor sum
 * modifiers through it.
 */
package unnamed;

interface WorldVisitor
{
    void visit(Enchantment enchantment, int level);
}
