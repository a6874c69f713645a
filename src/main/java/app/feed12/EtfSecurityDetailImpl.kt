/*
 * Holds one ETF security as an immutable data class implementing Asset; most constructor
 * properties override Asset members, while snake_case ones such as country_hq, is_adr and the two
 * onInvestSecurity objects stay extra fields.
 */
package app.feed12

import java.util.Calendar

data class EtfSecurityDetailImpl(
	val __typename: String,
	override val id: String,
	override val ticker: String,
	val country_hq: String,
	override val auth: Asset.Auth?,
	override val chart: Asset.Chart?,
	override val currency: String,
	override val slug: String?,
	val disclaimer_legal: String?,
	override val factsheet: Asset.Factsheet?,
	override val page: Asset.Page?,
	override val createdAt: Calendar?,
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
	val onInvestSecurityETF: Asset.OnInvestSecurityETF,
	val onInvestSecurityStock: Asset.OnInvestSecurityStock?
) : Asset {
	/**
	 * A getter over country_hq, so it adds nothing to equals, hashCode or copy.
	 */
	override val countryHq: String get() = country_hq
}
