// Stand-in for the game's cow, a breedable animal.
package unnamed;

public class Cow extends BreedableAnimal {
    public Cow(World world) {
        super(world);
    }

    @Override
    public BreedableAnimal createChild(BreedableAnimal partner) {
        // Gives no child in this stub, where the game's cow returns a new cow.
        return null;
    }
}
