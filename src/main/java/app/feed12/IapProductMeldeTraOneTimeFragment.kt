/*
 * Holds a one-time product record: an id, an integer meldeTra and a nested Pricing. Both classes
 * get value-based equality, hashing and text output. equals and hashCode use the same fields in
 * the same order, so objects that are equal also hash alike.
 */
package app.feed12

class IapProductMeldeTraOneTimeFragment(val id: String, val meldeTra: Int, val pricing: Pricing) : n4.n0_2.a_2 {
    class Pricing(val price: Double) {
        override fun equals(other: Any?): Boolean {
            var isEqual = true
            if (this === other) {
            } else {
                if (other !is Pricing) {
                    isEqual = false
                } else {
                    // Double.compareTo treats NaN as equal to NaN and 0.0 as different from -0.0.
                    // That matches the boxed Double hashCode below, so equal prices always share a
                    // hash.
                    if (this.price.compareTo(other.price) != 0) {
                        isEqual = false
                    }
                }
            }

            return isEqual
        }

        override fun hashCode(): Int {
            return java.lang.Double.valueOf(this.price).hashCode()
        }

        override fun toString(): String {
            return "Pricing(price=" + this.price + ")"
        }
    }

    /**
     * Checks id, then meldeTra, then pricing, and stops at the first difference; pricing is
     * compared through Pricing.equals.
     */
    override fun equals(other: Any?): Boolean {
        var isEqual = true
        if (this === other) {
        } else {
            if (other !is IapProductMeldeTraOneTimeFragment) {
                isEqual = false
            } else {
                if (this.id != other.id) {
                    isEqual = false
                } else {
                    if (this.meldeTra != other.meldeTra) {
                        isEqual = false
                    } else {
                        if (this.pricing != other.pricing) {
                            isEqual = false
                        }
                    }
                }
            }
        }

        return isEqual
    }

    override fun hashCode(): Int {
        // meldeTra enters as its plain Int value. For example, id hash 10, meldeTra 3
        // and pricing hash 0 give (10*31+3)*31 = 9703.
        return (this.id.hashCode() * 0x1F + this.meldeTra) * 0x1F + this.pricing.hashCode()
    }

    override fun toString(): String {
        // meldeTra is printed under the label qualify_extend, so the text does not show the
        // property name.
        return "IapProductMeldeTraOneTimeFragment(id=" + this.id + ", qualify_extend=" + this.meldeTra +
                ", pricing=" + this.pricing + ")"
    }
}
