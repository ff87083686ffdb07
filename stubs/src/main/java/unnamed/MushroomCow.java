// Stand-in for the game's mooshroom, a breedable animal.
package unnamed;

public class MushroomCow extends BreedableAnimal {
    public MushroomCow(World world) {
        super(world);
    }

    @Override
    public BreedableAnimal createChild(BreedableAnimal partner) {
        // Null here; the game breeds a new mooshroom.
        return null;
    }
}
