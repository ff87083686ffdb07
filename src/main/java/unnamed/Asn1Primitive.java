/*
 * Base for primitive values whose equality is decided by subclasses: equals accepts any Encodable,
 * converts it with toAsn1Primitive, then delegates to isEqualTo, and each subclass supplies a
 * matching hashCode.
 */
package unnamed;

public abstract class Asn1Primitive
	extends EncodableObject
{

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (!(o instanceof Encodable))
        {
            return false;
        }

        Encodable other = (Encodable)o;

        return this.isEqualTo(other.toAsn1Primitive());
    }

    @Override
    public Asn1Primitive toAsn1Primitive()
    {
        return this;
    }

    abstract boolean isEqualTo(Asn1Primitive asn1Primitive); 

    @Override
    public abstract int hashCode(); // implemented by sub class

}
