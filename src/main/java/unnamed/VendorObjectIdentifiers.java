/*
 * Builds a tree of identifiers under one root by string concatenation instead of branch, and each
 * constructor revalidates the result. Every constant after the root is derived from an earlier
 * one, so the declaration order must be kept.
 */
package unnamed;

public interface VendorObjectIdentifiers
{
	// vendorRoot = 1.3.6.1.4.1.22554
    static final RelativeOid vendorRoot = new RelativeOid("1.3.6.1.4.1.22554");

    static final RelativeOid productRoot = new RelativeOid(vendorRoot.getOid() + ".1");

    static final RelativeOid productBranch = new RelativeOid(productRoot.getOid() + ".1");

    /**
     * The four metadata identifiers resolve to 1.3.6.1.4.1.22554.1.2.1 through .1.2.4;
     * metadataBase is also the parent of typeBase and ownerBase.
     */
    static final RelativeOid metadataBase = new RelativeOid(productRoot.getOid() + ".2.1");
    static final RelativeOid metadataLabel = new RelativeOid(productRoot.getOid() + ".2.2");
    static final RelativeOid metadataNumber = new RelativeOid(productRoot.getOid() + ".2.3");
    static final RelativeOid metadataVersion = new RelativeOid(productRoot.getOid() + ".2.4");

    static final RelativeOid productIdBase = new RelativeOid(productBranch.getOid() + ".1");
    static final RelativeOid productOidBase = new RelativeOid(productBranch.getOid() + ".2");

    static final RelativeOid typeBase = new RelativeOid(metadataBase.getOid() + ".1");
    static final RelativeOid ownerBase = new RelativeOid(metadataBase.getOid() + ".2");

    /**
     * The type and owner groups reuse the same suffixes .1.2, .1.22 and .1.42 under different
     * parents; for example, typeOwnerId is 1.3.6.1.4.1.22554.1.1.2.1.2.
     */
    static final RelativeOid typeOwnerId = new RelativeOid(productOidBase.getOid() + ".1.2");
    static final RelativeOid typeLabelId = new RelativeOid(productOidBase.getOid() + ".1.22");
    static final RelativeOid typeNumberId = new RelativeOid(productOidBase.getOid() + ".1.42");

    static final RelativeOid ownerNameId = new RelativeOid(ownerBase.getOid() + ".1.2");
    static final RelativeOid ownerValueId = new RelativeOid(ownerBase.getOid() + ".1.22");
    static final RelativeOid ownerNumberId = new RelativeOid(ownerBase.getOid() + ".1.42");

} // end interface VendorObjectIdentifiers
