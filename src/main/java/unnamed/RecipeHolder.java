package unnamed;

/**
 * Access to recipes that may depend on the player, plus syncing and adding.
 */
public interface RecipeHolder {
   void syncRecipes(EntityPlayer2 player);

   EntityPlayer2 getPlayer();

   RecipeList getRecipes(EntityPlayer2 player);

   void setRecipes(RecipeList recipes);

   void addRecipe(Recipe recipe);
}
