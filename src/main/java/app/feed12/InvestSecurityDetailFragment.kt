package app.feed12

import java.util.Calendar

/**
 * equals and hashCode are generated over every constructor property. Most Asset properties hold
 * fields with other names: rank is follow_count, createdAt unlock_expire, type tz_offset, slug
 * disclaimer_brief, ticker stat_target, countryHq slug and displayName symbol. Keep this mapping
 * when renaming or reordering properties.
 */
data class InvestSecurityDetailFragment(
    val typename: String,
    override val id: String,
    override val ticker: String,
    override val countryHq: String,
    override val auth: Asset.Auth?,
    override val chart: Asset.Chart?,
    override val currency: String,
    override val slug: String?,

    val disclaimerLegal: String?,
    override val factsheet: Asset.Factsheet?,
    override val page: Asset.Page?,
    override val createdAt: Calendar?,
    override val share: Asset.Share?,
    override val displayName: String,
    override val name: String,
    override val follow: Asset.Follow?,
    override val rank: Int,
    override val sentiment: Asset.Sentiment,
    val isAdr: Boolean,
    override val updatedAt: Calendar,
    override val type: String,
    override val stat: Asset.Stat?,
    val onInvestSecurityETF: Asset.OnInvestSecurityETF?,
    val onInvestSecurityStock: Asset.OnInvestSecurityStock
): Asset {
    // Uses the GraphQL field names rather than the property names
    override fun toString(): String {
        return "InvestSecurityStockInvestSecurityDetailFragment(__typename=$typename, id=$id, stat_target=$ticker" +
            ", slug=$countryHq, auth=$auth, chart=$chart, currency=$currency, disclaimer_brief=$slug" +
            ", disclaimer_legal=$disclaimerLegal, factsheet=$factsheet, page=$page, unlock_expire=$createdAt" +
            ", share=$share, symbol=$displayName, name=$name, follow=$follow, follow_count=$rank" +
            ", sentiment=$sentiment, is_adr=$isAdr, financials_updated_time=$updatedAt, tz_offset=$type" +
            ", stat=$stat, onInvestSecurityETF=$onInvestSecurityETF, onInvestSecurityStock=$onInvestSecurityStock)"
    }
}
