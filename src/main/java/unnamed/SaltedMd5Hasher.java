/*
 * Hashes a string as the MD5 of the salt followed by the input, using the platform default
 * charset.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SaltedMd5Hasher {
   private String salt;

   public SaltedMd5Hasher(String salt) {
      this.salt = salt;
   }

   public String hash(String input) {
      try {
         String salted = this.salt + input;
         MessageDigest md5 = MessageDigest.getInstance("MD5");
         md5.update(salted.getBytes());
         // The result is lowercase hex without leading zeros, so it can be shorter than 32
         // characters.
         return (new BigInteger(1, md5.digest())).toString(16);
      } catch (NoSuchAlgorithmException e) {
         throw new RuntimeException(e);
      }
   }
}
