/*
 * Object identifier held as its dotted string and checked by isOid when constructed. Equality,
 * hashing and toString all use that string, so two identifiers match only when their text is
 * identical; for example, "1.2.01" and "1.2.1" differ.
 */
package unnamed;

public class ObjectIdentifier
    extends Asn1Primitive
{

    String       oid;

    private static  RelativeOid[][] cache = new RelativeOid[255][];

  /**
   * Create an OID given a string representation of the object identifier.
   *
   * @param identifier the  string rep of the identifier.
   */
  public ObjectIdentifier(
      String  identifier)
  {
      if (!isOid(identifier))
      {
          throw new IllegalArgumentException("string " + identifier + " not an OID");
      }

      this.oid = identifier;
  }



  /**
   * Return the OID as a string representation.
   *
   * @return the oid string rep.
   */
  public String getOid()
  {
      return oid;
  }

  @Override
  public int hashCode()
  {
      return oid.hashCode();
  }


  @Override
  boolean isEqualTo(Asn1Primitive o)
  {
      if (!(o instanceof ObjectIdentifier))
      {
          return false;
      }
      return this.oid.equals(((ObjectIdentifier)o).oid);
  }


 @Override
 public String toString() {
     return getOid();
 }

 /**
  * Requires a first arc from 0 to 2 followed by '.', then scans right to left. A digit allows a
  * period before it, while a trailing or doubled period or any other character fails. For example,
  * "1.2" passes, but "1.2.", "1..2" and "3.1" fail.
  */
 private static boolean isOid(String id)
 {
     if (id.length() < 3 || id.charAt(1) != '.')
     {
         return false;
     }

     char    first = id.charAt(0);
     if (first < '0' || first > '2')
     {
         return false;
     }

     boolean    periodAllowed = false;

     for (int i = id.length() - 1; i >= 2; i--)
     {
         char    ch = id.charAt(i);

         if ('0' <= ch && ch <= '9')
         {
             periodAllowed = true;
             continue;
         }

         if (ch == '.')
         {
             if (!periodAllowed)
             {
                 return false;
             }

             periodAllowed = false;
             continue;
         }
         
         return false;
     }
     
     return periodAllowed;
 }

}
