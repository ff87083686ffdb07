/*
 * Object identifier that derives children: branch appends a dot and the given suffix, and the
 * constructor revalidates the combined string.
 */
package unnamed;

public class RelativeOid
    extends ObjectIdentifier
{
    public RelativeOid(String oid)
    {
        super(oid);
    }
    
    public RelativeOid branch(String branchID) 
    {
    	return new RelativeOid(this.getOid() + "." + branchID);
   	}
}
