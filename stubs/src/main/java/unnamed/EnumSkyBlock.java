// Stand-in for the game's light kinds: sky light and block light, with their default values.
package unnamed;

public enum EnumSkyBlock {
    Sky(15),
    Block(0);

    public final int defaultLightValue;

    EnumSkyBlock(int defaultLightValue) {
        this.defaultLightValue = defaultLightValue;
    }
}
