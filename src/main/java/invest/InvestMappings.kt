package invest

import app.feed12.Asset
import app.feed12.EtfSecurityDetailImpl
import app.feed12.InvestSecurityDetailFragment
import app.feed12.OtherInvestSecurityDetailFragment

/**
 * A security's regular-investment (DCA) plan as the stock detail labels it: running or scheduled,
 * each with its label, or none.
 */
sealed class DcaStatus {
    data class Active(val label: String) : DcaStatus()
    data class Scheduled(val label: String) : DcaStatus()
    object None : DcaStatus()
}

/**
 * What the stock detail reads from a security's detail fragment beyond its plain fields.
 */
object InvestMappings {

    /** A security whose analysis the user may see (auth.can_analyze) gets the insight block. */
    fun isVip(asset: Asset): Boolean = asset.auth?.can_analyze ?: false

    /** The detail fragment of this version selects no plan, so no security has one. */
    @Suppress("UNUSED_PARAMETER")
    fun toDcaStatus(asset: Asset): DcaStatus = DcaStatus.None

    /** The security's country, from its stock or ETF part. */
    fun investLabel(asset: Asset): String? = when (asset) {
        is InvestSecurityDetailFragment -> asset.onInvestSecurityStock.country
        is EtfSecurityDetailImpl -> asset.onInvestSecurityETF.country
        is OtherInvestSecurityDetailFragment -> asset.onInvestSecurityStock?.country ?: asset.onInvestSecurityETF?.country
    }
}
