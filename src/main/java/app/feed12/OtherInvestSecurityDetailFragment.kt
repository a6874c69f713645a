/*
 * Holds one asset's detail values and exposes them through the Asset interface; most properties
 * override Asset members directly, while __typename, the disclaimer fields, unlock_expire, is_adr
 * and the two OnInvestSecurity variants are extra.
 */
package app.feed12

import java.util.Calendar

data class OtherInvestSecurityDetailFragment(
    val __typename: String,
    override val id: String,
    override val ticker: String,
    override val countryHq: String,
    override val auth: Asset.Auth?,
    override val chart: Asset.Chart?,
    override val currency: String,
    val disclaimer_brief: String?,
    val disclaimer_legal: String?,
    override val factsheet: Asset.Factsheet?,
    override val page: Asset.Page?,
    val unlock_expire: Calendar?,
    override val share: Asset.Share?,
    override val displayName: String,
    override val name: String,
    override val follow: Asset.Follow?,
    override val rank: Int,
    override val sentiment: Asset.Sentiment,
    val is_adr: Boolean,
    override val updatedAt: Calendar,
    override val type: String,
    override val stat: Asset.Stat?,
    val onInvestSecurityETF: Asset.OnInvestSecurityETF?,
    val onInvestSecurityStock: Asset.OnInvestSecurityStock?,
) : Asset {
    /**
     * Both are getters with no backing field, so they take no part in the data class's equals,
     * hashCode, toString or copy.
     */
    override val slug: String? get() = disclaimer_brief
    override val createdAt: Calendar? get() = unlock_expire
}
