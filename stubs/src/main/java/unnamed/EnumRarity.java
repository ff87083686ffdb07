// Stand-in for the game's item rarity: the colour of an item's name.
package unnamed;

public enum EnumRarity
{
    common(15, "Common"),
    uncommon(14, "Uncommon"),
    rare(11, "Rare"),
    epic(13, "Epic");

    public final int rarityColor;
    public final String rarityName;

    EnumRarity(int color, String name)
    {
        rarityColor = color;
        rarityName = name;
    }
}
