/*
 * Value holder for an in-app product with a type name, an id and two optional variant parts,
 * one-time and subscription. It is exposed to IapProductMeldeTra callers through meldeTra.
 * Equality, hashing and the string form cover all four fields.
 */
package app.feed12

import app.feed12.IapProductMeldeTra.OnIapProductMeldeTraSubscription


import app.feed12.IapProductMeldeTra.OnIapProductMeldeTraOneTime
class OtherIapProductFragment(
    val typename: String,
    val id: String,
    val onIapProductMeldeTraOneTime: OnIapProductMeldeTraOneTime?,
    val onIapProductMeldeTraSubscription: OnIapProductMeldeTraSubscription?,
) : IapProductMeldeTra {
    /**
     * Returns only the one-time part; the subscription part is reachable solely through
     * onIapProductMeldeTraSubscription.
     */
    override val meldeTra: OnIapProductMeldeTraOneTime?
        get() = onIapProductMeldeTraOneTime

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtherIapProductFragment) return false
        if (typename != other.typename) return false
        if (id != other.id) return false
        if (onIapProductMeldeTraOneTime !=
            other.onIapProductMeldeTraOneTime) return false
        if (onIapProductMeldeTraSubscription !=
            other.onIapProductMeldeTraSubscription) return false

        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + id.hashCode()
        // In Kotlin, calling hashCode on a null nullable value yields 0, so an absent variant
        // contributes just 31 times the running result.
        result = 31 * result + onIapProductMeldeTraOneTime.hashCode()
        result = 31 * result + onIapProductMeldeTraSubscription.hashCode()
        return result
    }

    override fun toString(): String =
        "OtherIapProductFragment(__typename=" + typename + ", id=" + id +
            ", onIapProductMeldeTraOneTime=" + onIapProductMeldeTraOneTime +
            ", onIapProductMeldeTraSubscription=" + onIapProductMeldeTraSubscription + ")"
}
