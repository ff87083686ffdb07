// Stand-in for the game's pig, a breedable animal.
package unnamed;

public class Pig extends BreedableAnimal {
    public Pig(World world) {
        super(world);
    }

    @Override
    public BreedableAnimal createChild(BreedableAnimal partner) {
        // Gives no piglet, unlike the game's pig, which returns a new pig.
        return null;
    }
}
