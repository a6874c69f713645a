/*
 * Holds one sponsor invoice line as immutable data: amount, creation time, optional impression and
 * click stats, and the billed purchase with its optional call-to-action and sponsor. Implementing
 * ContextStatus.ContextStatusKey lets it serve where that key is expected.
 */
package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.SponsorFormat
import app.schema.SponsorSlot
import java.util.Calendar

data class SponsorInvoiceItemFragment (
    val id: String,
    val amount: Double,
    val created_time: Calendar,
    val stat_sponsor: Stat_sponsor?,
    val sponsor_purchase: Sponsor_purchase
) : ContextStatus.ContextStatusKey {
    /**
     * Both counts are nullable, as is stat_sponsor itself, so readers must handle absent stats at
     * either level.
     */
    data class Stat_sponsor(
        val impression: Int?,
        val click: Click?
    )
    data class Sponsor(
        val id: String,
        val slots: List<SponsorSlot>,
        val format: SponsorFormat
    )
    /**
     * Pairs a type name with the call-to-action fragment it holds.
     */
    data class Cta(
        val __typename: String,
        val sponsorPurchaseCtaFragment: SponsorPurchaseCtaFragment
    )
    data class Sponsor_purchase(
        val id: String,
        val title: String,
        val cta: Cta?,
        val sponsor: Sponsor?
    )
    data class Click(
        val __typename: String,
        val statSponsorClickFragment: StatSponsorClickFragment
    )
}
