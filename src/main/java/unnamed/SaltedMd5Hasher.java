package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SaltedMd5Hasher {
   private String salt;

   public SaltedMd5Hasher(String string) {
      this.salt = string;
   }

   /**
    * Lowercase hex of MD5 over the salt followed by the input. The signum 1 keeps the number
    * non-negative.
    */
   public String hash(String string) {
      try {
         String salted = this.salt + string;
         MessageDigest messagedigest = MessageDigest.getInstance("MD5");
         messagedigest.update(salted.getBytes());
         String hex = (new BigInteger(1, messagedigest.digest())).toString(16);
         return hex;
      } catch (NoSuchAlgorithmException e) {
         // MD5 is required on every Java platform.
         throw new RuntimeException(e);
      }
   }
}
