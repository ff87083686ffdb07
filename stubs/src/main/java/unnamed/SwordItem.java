// Stand-in for the game's hoe item: a tool of a material (the furnace reads its material name).
package unnamed;

public class SwordItem extends Items
{
    protected final ToolMaterial material;

    public SwordItem(int id, ToolMaterial material)
    {
        super(id);
        this.material = material;
        maxStackSize = 1;
        setMaxDamage(material.getMaxUses());
        setCreativeTab(CreativeTabs.TOOLS);
    }

    @Override
    public boolean isFull3D()
    {
        return true;
    }

    public String getMaterialName()
    {
        return material.toString();
    }
}
