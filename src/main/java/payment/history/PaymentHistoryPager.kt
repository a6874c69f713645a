/*
 * Pages the sponsor invoice items of a single payment, ten at a time, on top of the shared Apollo
 * paged source. The base class asks buildRequest for a query with the current beforeId. parseItems
 * and parseText then pull the items and the range's before value out of the reply. setup must be
 * called before the first request, because paymentId is lateinit and reading it unset throws.
 */
package payment.history

import app.analytics.ExternalAnalyticsUtil
import app.apollo.AbstractApolloPagedSource
import app.feed12.SponsorInvoiceItemFragment as SponsorInvoiceItem
import app.graphql3.PaymentDetailQuery
import app.graphql4.GraphqlClient
import app.coroutine.context.a1_2
import app.coroutine.context.e_2
import app.coroutine.context.y0_2

class PaymentHistoryPager(
    apolloClient: GraphqlClient,
    externalAnalyticsUtil: ExternalAnalyticsUtil,
) : AbstractApolloPagedSource<SponsorInvoiceItem>(apolloClient, externalAnalyticsUtil) {

    override val pageSize: Int = 10

    /**
     * Items count as the same entry when their ids are equal, whatever their other fields hold.
     */
    override fun isSameItem(newItem: SponsorInvoiceItem, oldItem: SponsorInvoiceItem): Boolean {
        return newItem.id == oldItem.id
    }

    /**
     * Reads paymentId, so this fails with UninitializedPropertyAccessException if setup has not
     * run yet.
     */
    override fun buildRequest(beforeId: String?, pageSize: Int): a1_2<*> {
        return PaymentDetailQuery(
            id = paymentId,
            beforeId = y0_2.a.c(beforeId),
            limit = pageSize,
        )
    }

    private lateinit var paymentId: String

    fun setup(paymentId: String) {
        this.paymentId = paymentId
    }

    /**
     * Follows payment, payFor, sponsorInvoice, items and range to the before value. It returns
     * null if the data or any step along that path is missing.
     */
    override fun parseText(response: e_2<*>): String? {
        return (response.c as PaymentDetailQuery.PaymentData?)
            ?.payment?.payFor?.sponsorInvoice?.items?.range?.before
    }

    /**
     * Follows the same path as parseText and unwraps each entry's fragment. Any missing step gives
     * an empty list instead of null.
     */
    override fun parseItems(response: e_2<*>): List<SponsorInvoiceItem> {
        return (response.c as PaymentDetailQuery.PaymentData?)?.payment?.payFor?.sponsorInvoice?.items?.range?.data?.map { b ->
            b.sponsorInvoiceItemFragment
        } ?: emptyList()
    }

}
