/*
 * Holds one search result for an ETF-style security: the shared search fields, a required ETF part
 * and an optional stock part. Two constructor values stay private and are exposed only as the
 * interface properties id and name. equals, hashCode and toString all cover the same nine fields.
 */
package app.feed12

import java.util.Calendar

class InvestSecurityEtfFragment(
    val typeName: String,
    private val entityId: String,
    override val statTarget: String,
    val unlockExpire: Calendar?,
    override val symbol: String,
    private val displayName: String,
    override val financialsUpdatedTime: Calendar,
    val onInvestSecurityEtf: InvestSecuritySearchFragment.OnInvestSecurityEtf,
    val onInvestSecurityStock: InvestSecuritySearchFragment.OnInvestSecurityStock?,
) : InvestSecuritySearchFragment {

    /**
     * entityId is private, so this getter is the only way callers outside the class reach it.
     */
    override val id: String
        get() = entityId

    override val name: String
        get() = displayName

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is InvestSecurityEtfFragment) {
            return false
        }

        if (typeName != other.typeName) {
            return false
        }

        if (entityId != other.entityId) {
            return false
        }

        if (statTarget != other.statTarget) {
            return false
        }

        // Calendar equality compares both the instant and calendar settings such as the time zone,
        // so the same moment held in two different zones makes the objects unequal.
        if (unlockExpire != other.unlockExpire) {
            return false
        }

        if (symbol != other.symbol) {
            return false
        }

        if (displayName != other.displayName) {
            return false
        }

        if (financialsUpdatedTime != other.financialsUpdatedTime) {
            return false
        }

        if (onInvestSecurityEtf != other.onInvestSecurityEtf) {
            return false
        }

        if (onInvestSecurityStock != other.onInvestSecurityStock) {
            return false
        }

        return true
    }

    /**
     * Folds the fields in constructor order with multiplier 31; the two nullable fields add 0 when
     * null, so equal objects always share a hash.
     */
    override fun hashCode(): Int {
        var hash = typeName.hashCode()
        hash = 31 * hash + (entityId.hashCode())
        hash = 31 * hash + (statTarget.hashCode())
        hash = 31 * hash + (unlockExpire?.hashCode() ?: 0)
        hash = 31 * hash + (symbol.hashCode())
        hash = 31 * hash + (displayName.hashCode())
        hash = 31 * hash + (financialsUpdatedTime.hashCode())
        hash = 31 * hash + (onInvestSecurityEtf.hashCode())
        hash = 31 * hash + (onInvestSecurityStock?.hashCode() ?: 0)
        return hash
    }

    /**
     * Labels the private values with their GraphQL keys, id and name, rather than entityId and
     * displayName.
     */
    override fun toString(): String {
        return "InvestSecurityETFInvestSecuritySearchFragment(__typename=$typeName" +
                ", id=$entityId" +
                ", stat_target=$statTarget" +
                ", unlock_expire=$unlockExpire" +
                ", symbol=$symbol" +
                ", name=$displayName" +
                ", financials_updated_time=$financialsUpdatedTime" +
                ", onInvestSecurityETF=$onInvestSecurityEtf" +
                ", onInvestSecurityStock=$onInvestSecurityStock" +
                ")"
    }
}
