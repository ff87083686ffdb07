package unnamed;

public class CounterSync implements CounterListener {

   private boolean enabled;
   private int value;

   public CounterSync() {
      // Read once at construction. Later changes to the hook's state are not picked up.
      this.enabled = ModHooks.isEnabled(1);
      this.value = 0;
   }

   @Override
   public void sendStart() {
      if(this.enabled) {
         // Sends the value from the last setValue call.
         ModHooks.sendMessage(13, new Object[]{this.value});
      }

   }

   @Override
   public void sendStop() {
      if(this.enabled) {
         ModHooks.sendMessage(14, new Object[]{this.value});
      }

   }

   public void setValue(int value) {
      this.value = value;
   }
}
