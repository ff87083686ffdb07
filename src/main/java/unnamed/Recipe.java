package unnamed;

/**
 * A trade offer: one or two input stacks for an output stack, with a use count, and conversion to
 * and from a compound tag.
 */
public class Recipe {
   private ItemStack2 buy;
   private ItemStack2 buyB;
   private ItemStack2 sell;
   private int uses;

   public Recipe(CompoundTag tag) {
      this.load(tag);
   }

   public Recipe(ItemStack2 buy, ItemStack2 buyB, ItemStack2 sell) {
      this.buy = buy;
      this.buyB = buyB;
      this.sell = sell;
   }

   public Recipe(ItemStack2 buy, ItemStack2 sell) {
      this((ItemStack2)buy, (ItemStack2)null, (ItemStack2)sell);
   }

   public Recipe(ItemStack2 buy, Items sellItem) {
      this((ItemStack2)buy, new ItemStack2(sellItem));
   }

   public ItemStack2 getBuy() {
      return this.buy;
   }

   public ItemStack2 getBuyB() {
      return this.buyB;
   }

   public boolean hasBuyB() {
      return this.buyB != null;
   }

   public ItemStack2 getSell() {
      return this.sell;
   }

   /**
    * Compares item ids only; the optional second input must be absent on both or present on both
    * with the same id.
    */
   public boolean matches(Recipe other) {
      return this.buy.itemId == other.buy.itemId && this.sell.itemId == other.sell.itemId?(this.buyB == null && other.buyB == null?true:this.buyB != null && other.buyB != null && this.buyB.itemId == other.buyB.itemId):false;
   }

   public boolean isBetterThan(Recipe other) {
      // Better means the same trade at a smaller first-input count or a smaller second-input
      // count; matches ensures other.buyB exists whenever this one does.
      return !this.matches(other)?false:this.buy.stackSize < other.buy.stackSize || this.buyB != null && this.buyB.stackSize < other.buyB.stackSize;
   }

   public int getUses() {
      return this.uses;
   }

   public void incrementUses() {
      ++this.uses;
   }

   /**
    * buyB and uses are read only when present, so missing keys keep the current values, which are
    * null and 0 for a new recipe.
    */
   public void load(CompoundTag tag) {
      this.buy = ItemStack2.loadFromNbt(tag.getCompound("buy"));
      this.sell = ItemStack2.loadFromNbt(tag.getCompound("sell"));
      if(tag.contains("buyB")) {
         this.buyB = ItemStack2.loadFromNbt(tag.getCompound("buyB"));
      }

      if(tag.contains("uses")) {
         this.uses = tag.getInt("uses");
      }

   }

   public CompoundTag save() {
      CompoundTag tag = new CompoundTag();
      tag.put("buy", this.buy.writeToNbt(new CompoundTag("buy")));
      tag.put("sell", this.sell.writeToNbt(new CompoundTag("sell")));
      if(this.buyB != null) {
         tag.put("buyB", this.buyB.writeToNbt(new CompoundTag("buyB")));
      }

      // uses is always written, unlike buyB.
      tag.putInt("uses", this.uses);
      return tag;
   }
}
