/*
 * Single-method interface: getBounds returns an Asn1Primitive.
 */
package unnamed;

public interface BoundsProvider {

	Asn1Primitive getBounds();

}
