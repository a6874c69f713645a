/*
 * Holds an IapProductMeldeTra value whose one-time part is optional and whose subscription part is
 * always present, and compares instances by value.
 */
package app.feed12

class IapProductFragment(
    val typeName: String,
    val id: String,
    val oneTimeQualifier: IapProductMeldeTra.OnIapProductMeldeTraOneTime?,
    val subscriptionQualifier: IapProductMeldeTra.OnIapProductMeldeTraSubscription,
) : IapProductMeldeTra {

    /**
     * Exposes the one-time part through the interface property, so it is null whenever
     * oneTimeQualifier is.
     */
    override val meldeTra: IapProductMeldeTra.OnIapProductMeldeTraOneTime?
        get() = oneTimeQualifier

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is IapProductFragment) {
            return false
        }

        if (typeName != other.typeName) {
            return false
        }

        if (id != other.id) {
            return false
        }

        if (oneTimeQualifier != other.oneTimeQualifier) {
            return false
        }

        if (subscriptionQualifier != other.subscriptionQualifier) {
            return false
        }

        return true
    }

    /**
     * Combines the same four fields that equals compares, so equal objects hash alike; a null
     * oneTimeQualifier adds 0, which leaves that step as hash * 31.
     */
    override fun hashCode(): Int {
        var hash = typeName.hashCode()
        hash = 31 * hash + (id.hashCode())
        hash = 31 * hash + (oneTimeQualifier?.hashCode() ?: 0)
        hash = 31 * hash + (subscriptionQualifier.hashCode())
        return hash
    }

    /**
     * Prints GraphQL-style names such as __typename rather than the Kotlin property names.
     */
    override fun toString(): String {
        return "IapProductMeldeTraSubscriptionIapProductFragment(__typename=$typeName" +
                ", id=$id" +
                ", onIapProductMeldeTraOneTime=$oneTimeQualifier" +
                ", onIapProductMeldeTraSubscription=$subscriptionQualifier" +
                ")"
    }
}
