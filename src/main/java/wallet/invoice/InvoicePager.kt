/*
 * Supplies paged payment history for one wallet, filtered by what the payments were for, through a
 * GraphQL query. The base paged source calls buildRequest with a beforeId cursor and a limit,
 * reads the next cursor from parseText and the rows from parseItems, and compares rows with
 * isSameItem. setIds must be called before the first request, since buildRequest reads walletId.
 * Photo sizes in the query come from the injected ImageSizes.
 */
package wallet.invoice

import app.analytics.ExternalAnalyticsUtil
import app.apollo.AbstractApolloPagedSource
import app.business.data.ImageSizes
import app.coroutine.context.ApolloResponse
import app.coroutine.context.Optional2
import app.feed12.PaymentHistoryFragment
import app.graphql3.PaymentsHistoryQuery
import app.graphql4.GraphqlClient
import app.schema.PaymentFor
import app.schema.PaymentPayForInput

class InvoicePager(
    apolloClient: GraphqlClient,
    externalAnalyticsUtil: ExternalAnalyticsUtil,
    private val photoSizeUtil: ImageSizes
) : AbstractApolloPagedSource<PaymentHistoryFragment>(
    apolloClient,
    externalAnalyticsUtil
) {



    private lateinit var businessId: String
    private lateinit var walletId: String
    /**
     * Requests are filtered to sponsor invoices unless setPaymentFor changes it.
     */
    private var paymentFor: PaymentFor = PaymentFor.sponsor_invoice
    override val pageSize: Int = 20

    fun setIds (businessId: String, walletId: String) {
        this.businessId = businessId
        this.walletId = walletId
    }

    fun setPaymentFor(paymentFor: PaymentFor) {
        this.paymentFor = paymentFor
    }


    /**
     * beforeId goes through presentIfNotNull, so the first request carries no cursor.
     */
    override fun buildRequest(beforeId: String?, limit: Int): PaymentsHistoryQuery {
        return PaymentsHistoryQuery(
            wallet = walletId,
            paymentPayForInput = PaymentPayForInput(
                `for` = paymentFor
            ),
            beforeId = Optional2.presentIfNotNull(beforeId),
            limit = limit,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizePhotoM = photoSizeUtil.carouselSize
        )
    }

    /**
     * Returns the range's before value as the next cursor, or null when any level of the response
     * is missing.
     */
    override fun parseText(response: ApolloResponse<*>): String? {
        return (response.data as PaymentsHistoryQuery.Data?)?.payments?.range?.before
    }

    /**
     * An absent response level yields an empty list instead of failing.
     */
    override fun parseItems(response: ApolloResponse<*>): List<PaymentHistoryFragment> {
        return (response.data as PaymentsHistoryQuery.Data?)?.payments?.range?.data?.map { it.paymentHistoryFragment } ?: emptyList()
    }

    override fun isSameItem(
        newItem: PaymentHistoryFragment,
        oldItem: PaymentHistoryFragment
    ): Boolean {
        // Rows count as the same payment when their ids match, whatever their other fields.
        return newItem.id == oldItem.id
    }

}
