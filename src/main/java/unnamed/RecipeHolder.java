/*
 * Contract for an object that offers trade recipes to players and syncs them.
 */
package unnamed;

public interface RecipeHolder {
   void syncRecipes(EntityPlayer player);

   EntityPlayer getPlayer();

   RecipeList getRecipes(EntityPlayer player);

   void setRecipes(RecipeList recipes);

   void addRecipe(Recipe recipe);
}
