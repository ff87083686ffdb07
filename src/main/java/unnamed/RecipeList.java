/*
 * Ordered list of trade recipes with lookup by offered items and de-duplicated insertion. It has a
 * byte-stream form and a compound-tag form. write and read must keep the same field order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class RecipeList extends ArrayList {
   public RecipeList() {
   }

   public RecipeList(CompoundTag tag) {
      this.load(tag);
   }

   public Recipe findRecipe(ItemStack2 buy, ItemStack2 buyB, int index) {
      // The index hint is tried only for 1 to size-1, so index 0 always goes to the scan.
      if(index > 0 && index < this.size()) {
         Recipe recipe = (Recipe)this.get(index);
         if(buy.itemId == recipe.getBuy().itemId && (buyB == null && !recipe.hasBuyB() || recipe.hasBuyB() && buyB != null && recipe.getBuyB().itemId == buyB.itemId)) {
            if(buy.stackSize >= recipe.getBuy().stackSize && (!recipe.hasBuyB() || buyB.stackSize >= recipe.getBuyB().stackSize)) {
               return recipe;
            }

            // A hinted recipe whose items match but whose counts fall short returns null without
            // scanning the rest.
            return null;
         }
      }

      // Otherwise returns the first recipe whose item ids match and whose counts are covered.
      for(int i = 0; i < this.size(); ++i) {
         Recipe recipe = (Recipe)this.get(i);
         if(buy.itemId == recipe.getBuy().itemId && buy.stackSize >= recipe.getBuy().stackSize && (!recipe.hasBuyB() && buyB == null || recipe.hasBuyB() && buyB != null && recipe.getBuyB().itemId == buyB.itemId && buyB.stackSize >= recipe.getBuyB().stackSize)) {
            return recipe;
         }
      }

      return null;
   }

   /**
    * A matching trade is replaced only by a cheaper one, and the list is otherwise unchanged, so
    * each trade appears once.
    */
   public void addRecipe(Recipe recipe) {
      for(int i = 0; i < this.size(); ++i) {
         Recipe existing = (Recipe)this.get(i);
         if(recipe.matches(existing)) {
            if(recipe.isBetterThan(existing)) {
               this.set(i, recipe);
            }

            return;
         }
      }

      this.add(recipe);
   }

   public void write(DataOutputStream out) throws IOException {
      // The count is written as the low 8 bits of the size, which read masks back to 0 to 255.
      out.writeByte((byte)(this.size() & 255));

      for(int i = 0; i < this.size(); ++i) {
         Recipe recipe = (Recipe)this.get(i);
         // Each recipe is written as buy, sell, a flag, then buyB if the flag is set; uses is not
         // sent.
         Packet.writeItemStack(recipe.getBuy(), out);
         Packet.writeItemStack(recipe.getSell(), out);
         ItemStack2 buyB = recipe.getBuyB();
         out.writeBoolean(buyB != null);
         if(buyB != null) {
            Packet.writeItemStack(buyB, out);
         }
      }

   }

   public static RecipeList read(DataInputStream in) throws IOException {
      RecipeList list = new RecipeList();
      int count = in.readByte() & 255;

      for(int i = 0; i < count; ++i) {
         ItemStack2 buy = Packet.readItemStack(in);
         ItemStack2 sell = Packet.readItemStack(in);
         ItemStack2 buyB = null;
         boolean hasBuyB = in.readBoolean();
         if(hasBuyB) {
            buyB = Packet.readItemStack(in);
         }

         // Recipes read from the stream start with zero uses.
         list.add(new Recipe(buy, buyB, sell));
      }

      return list;
   }

   /**
    * Appends to any existing entries rather than replacing them.
    */
   public void load(CompoundTag tag) {
      ListTag list = tag.getList("Recipes");

      for(int i = 0; i < list.size(); ++i) {
         CompoundTag entry = (CompoundTag)list.get(i);
         this.add(new Recipe(entry));
      }

   }

   public CompoundTag save() {
      CompoundTag tag = new CompoundTag();
      ListTag list = new ListTag("Recipes");

      for(int i = 0; i < this.size(); ++i) {
         Recipe recipe = (Recipe)this.get(i);
         list.add(recipe.save());
      }

      tag.put("Recipes", list);
      return tag;
   }
}
