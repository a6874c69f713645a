package app.feed12

import java.util.Calendar

/**
 * Fields marked override come from Asset. __typename, disclaimer_legal, is_adr and the two
 * onInvestSecurity variants exist only here. sentiment and financials_updated_time are required;
 * the nullable fields may be absent.
 */
data class OtherInvestSecurityDetailFragment(
    val __typename: String,
    override val id: String,
    override val stat_target: String,
    override val slug: String,
    override val auth: Asset.Auth?,
    override val chart: Asset.Chart?,
    override val currency: String,
    override val disclaimer_brief: String?,
    val disclaimer_legal: String?,
    override val factsheet: Asset.Factsheet?,
    override val page: Asset.Page?,
    override val unlock_expire: Calendar?,
    override val share: Asset.Share?,
    override val symbol: String,
    override val name: String,
    override val follow: Asset.Follow?,
    override val follow_count: Int,
    override val sentiment: Asset.Sentiment,
    val is_adr: Boolean,
    override val financials_updated_time: Calendar,
    override val tz_offset: String,
    override val stat: Asset.Stat?,
    val onInvestSecurityETF: Asset.OnInvestSecurityETF?,
    val onInvestSecurityStock: Asset.OnInvestSecurityStock?,
) : Asset
