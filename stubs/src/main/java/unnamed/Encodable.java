// Stand-in for the game's ASN.1 encodable: anything that gives an ASN.1 primitive.
package unnamed;

public interface Encodable {
    Asn1Primitive toAsn1Primitive();
}
