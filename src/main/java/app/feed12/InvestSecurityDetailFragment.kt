package app.feed12

import java.util.Calendar

/**
 * equals and hashCode are generated over every constructor property, private ones included. Most
 * Asset getters read fields with other names: getRank returns followCount, getCreatedAt
 * unlockExpire, getType tzOffset, getSlug disclaimerBrief, getTicker statTarget, getCountryHq slug
 * and getDisplayName symbol. Keep this mapping when renaming or reordering properties.
 */
data class InvestSecurityDetailFragment(
    val typename: String,
    private val id: String,
    private val statTarget: String,
    private val slug: String,
    private val auth: Asset.Auth?,
    private val chart: Asset.Chart?,
    private val currency: String,
    private val disclaimerBrief: String?,

    val disclaimerLegal: String?,
    private val factsheet: Asset.Factsheet?,
    private val page: Asset.Page?,
    private val unlockExpire: Calendar?,
    private val share: Asset.Share?,
    private val symbol: String,
    private val name: String,
    private val follow: Asset.Follow?,
    private val followCount: Int,
    private val sentiment: Asset.Sentiment,
    val isAdr: Boolean,
    private val financialsUpdatedTime: Calendar,
    private val tzOffset: String,
    private val stat: Asset.Stat?,
    val onInvestSecurityETF: Asset.OnInvestSecurityETF?,
    val onInvestSecurityStock: Asset.OnInvestSecurityStock
): Asset {
    override fun getFollow(): Asset.Follow? {
        return follow
    }

    override fun getRank(): Int {
        return followCount
    }

    override fun getCreatedAt(): Calendar? {
        return unlockExpire
    }

    override fun getStat(): Asset.Stat? {
        return stat
    }

    override fun getShare(): Asset.Share? {
        return share
    }

    override fun getId(): String {
        return id
    }

    override fun getType(): String {
        return tzOffset
    }

    override fun getPage(): Asset.Page? {
        return page
    }

    override fun getSlug(): String? {
        return disclaimerBrief
    }

    override fun getTicker(): String? {
        return statTarget
    }

    override fun getCountryHq(): String? {
        return slug
    }

    override fun getCurrency(): String? {
        return currency
    }

    override fun getAuth(): Asset.Auth? {
        return auth
    }

    override fun getName(): String {
        return name
    }

    override fun getDisplayName(): String? {
        return symbol
    }

    /**
     * financialsUpdatedTime is a required property, so this never returns null, unlike
     * getCreatedAt.
     */
    override fun getUpdatedAt(): Calendar {
        return financialsUpdatedTime
    }

    /**
     * sentiment is non-null here even though the Asset signature allows null.
     */
    override fun getSentiment(): Asset.Sentiment? {
        return sentiment
    }

    override fun getFactsheet(): Asset.Factsheet? {
        return factsheet
    }

    override fun getChart(): Asset.Chart? {
        return chart
    }

    // Uses the GraphQL field names rather than the property names
    override fun toString(): String {
        return "InvestSecurityStockInvestSecurityDetailFragment(__typename=$typename, id=$id, stat_target=$statTarget" +
            ", slug=$slug, auth=$auth, chart=$chart, currency=$currency, disclaimer_brief=$disclaimerBrief" +
            ", disclaimer_legal=$disclaimerLegal, factsheet=$factsheet, page=$page, unlock_expire=$unlockExpire" +
            ", share=$share, symbol=$symbol, name=$name, follow=$follow, follow_count=$followCount" +
            ", sentiment=$sentiment, is_adr=$isAdr, financials_updated_time=$financialsUpdatedTime, tz_offset=$tzOffset" +
            ", stat=$stat, onInvestSecurityETF=$onInvestSecurityETF, onInvestSecurityStock=$onInvestSecurityStock)"
    }
}
