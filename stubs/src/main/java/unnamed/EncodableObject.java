// Stand-in for the game's ASN.1 object base: an encodable object.
package unnamed;

public abstract class EncodableObject implements Encodable {
    @Override
    public abstract Asn1Primitive toAsn1Primitive();
}
