// Stand-in for the game's sheep, a breedable animal.
package unnamed;

public class Sheep extends BreedableAnimal {
    public Sheep(World world) {
        super(world);
    }

    @Override
    public BreedableAnimal createChild(BreedableAnimal partner) {
        // Always null here, unlike the game's sheep, whose child is a new lamb.
        return null;
    }
}
