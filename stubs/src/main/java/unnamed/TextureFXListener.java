// Stand-in for the game's hook of an animated texture that follows the texture pack and its tile size.
package unnamed;

public interface TextureFXListener {
    void setTileSize(int tileSize);

    void setResourcePack(ResourcePack resourcePack);
}
