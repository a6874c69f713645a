/*
 * Builds GraphQL queries and mutations for payments, sponsor invoices and voucher invoices, sends
 * them through GraphqlClient, and reduces each response to one fragment, id or page. Read requests
 * call queryCached and wrap the result with Single.fromObservable, while the business-scoped
 * mutations go through mutationFlowCache with optional business authorization, and the voucher
 * invoice uses executeMutation with none. Requests that include images send the same three sizes
 * from ImageSizes. Each private extractor walks a safe-call chain starting at the response's c
 * field, so a missing level anywhere yields null rather than an exception.
 */
package payment

import app.graphql4.GraphqlClient
import io.reactivex.rxjava3.core.Single
import app.feed12.PaymentFragment
import app.feed12.SponsorInvoiceFragment
import app.graphql3.PaymentCancelMutation
import app.graphql3.PaymentCheckMutation
import app.graphql3.PaymentCreateMutation
import app.graphql3.PaymentDetailQuery
import app.graphql3.PaymentPayMutation
import app.graphql3.PaymentQuery
import app.graphql3.PaymentsPendingQuery
import app.graphql3.SponsorInvoiceCreateMutation
import app.graphql3.SponsorInvoiceQuery
import app.graphql3.VoucherInvoiceCreateMutation
import app.coroutine.context.e_2
import app.coroutine.context.y0_2
import app.paging.RangeResult
import app.business.data.ImageSizes
import app.schema.PaymentFor
import app.schema.PaymentInput
import app.schema.VoucherPurchaseInput

/**
 * photoSizeUtil maps badgeSize to sizeProfilePhotoS, posterSize to sizeProfilePhotoM and
 * carouselSize to sizePhotoM in every request that asks for image sizes.
 */
class PaymentRepository(
    private val apolloClient: GraphqlClient,
    private val photoSizeUtil: ImageSizes
) {
    fun getPayment(
        paymentId: String,
        cursor: String?,
        size: Int
    ): Single<RangeResult<*>?> {
        // The cursor becomes beforeId through y0_2.a.c, and size is used as the page limit.
        val query = PaymentDetailQuery(
            id = paymentId,
            beforeId = y0_2.a.c(cursor),
            limit = size
        )
        // Queries are wrapped with Single.k around queryCached, while mutations return
        // mutationFlowCache directly.
        return Single.fromObservable(apolloClient.queryCached(query)).map { response ->
            paymentFromResponse(response)
        }
    }

    fun getInvoice(invoiceId: String): Single<SponsorInvoiceFragment?> {
        val query = SponsorInvoiceQuery(
            invoiceId = invoiceId,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizePhotoM = photoSizeUtil.carouselSize
        )
        return Single.fromObservable(apolloClient.queryCached(query)).map { response ->
            invoiceFromResponse(response)
        }
    }

    /**
     * Runs PaymentCancelMutation for paymentId and emits the id returned under payment_cancel.
     */
    fun getPaymentCode(
        businessId: String?,
        paymentId: String
    ): Single<String?> {
        // A null businessId leaves authorizationData null, so the mutation is sent without
        // business authorization; the same rule applies in the other business-scoped methods.
        val authorizationData =
            businessId?.let { businessAuthorization(it) }
        val query = PaymentCancelMutation(
            id = paymentId
        )
        return apolloClient.mutationFlowCache(query, authorizationData).map { response ->
            paymentCodeFromResponse(response as e_2<PaymentCancelMutation.Data>)
        }
    }

    fun getTransaction(
        businessId: String?,
        txnId: String
    ): Single<PaymentFragment?> {
        val authorizationData =
            businessId?.let { businessAuthorization(it) }
        // Checks the transaction by txnId and emits the resulting PaymentFragment.
        val query = PaymentCheckMutation(
            txnId = txnId,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizePhotoM = photoSizeUtil.carouselSize
        )
        return apolloClient.mutationFlowCache(query, authorizationData).map { response ->
            transactionFromResponse(response as e_2<PaymentCheckMutation.Data>)
        }
    }

    fun createPayment(
        businessId: String?,
        invoiceId: String,
        fundId: String,
        paymentFor: PaymentFor
    ): Single<PaymentFragment?> {
        val authorizationData =
            businessId?.let { businessAuthorization(it) }
        val query = PaymentCreateMutation(
            payment = PaymentInput(
                `for` = paymentFor,
                id = invoiceId
            ),
            fundId = fundId,
            useCoupon = when (paymentFor) {
                PaymentFor.sponsor_invoice,
                PaymentFor.coupon,
                PaymentFor.qualify_extend -> true
                PaymentFor.voucher_invoice, PaymentFor.iap_product,
                PaymentFor.invest_energy, PaymentFor.UNKNOWN__ -> false
            },
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizePhotoM = photoSizeUtil.carouselSize
        )
        return apolloClient.mutationFlowCache(query, authorizationData).map { response ->
            fundingFromResponse(response as e_2<PaymentCreateMutation.Data>)
        }
    }

    fun getPaymentDetail(
        businessId: String?,
        paymentId: String
    ): Single<PaymentFragment?> {
        val authorizationData =
            businessId?.let { businessAuthorization(it) }
        // Runs PaymentPayMutation for paymentId and emits the PaymentFragment under payment_pay.
        val query = PaymentPayMutation(
            id = paymentId,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizePhotoM = photoSizeUtil.carouselSize
        )
        return apolloClient.mutationFlowCache(query, authorizationData).map { response ->
            detailFromResponse(response as e_2<PaymentPayMutation.Data>)
        }
    }

    fun getWallet(
        walletId: String
    ): Single<List<PaymentFragment?>?> {
        // Queries the pending payments of walletId and emits their fragments in the order of the
        // response range.
        val query = PaymentsPendingQuery(
            wallet = walletId,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizePhotoM = photoSizeUtil.carouselSize
        )
        return Single.fromObservable(apolloClient.queryCached(query)).map { response ->
            paymentItemsFromResponse(response as e_2<PaymentsPendingQuery.Data>)
        }
    }

    fun getBusiness(
        businessId: String
    ): Single<String?> {
        // Unlike the other mutations, authorization is always built here, so businessId is
        // non-null; the mutation takes no arguments and the emitted value is the created invoice's
        // id.
        val authorizationData =
            businessAuthorization(businessId)
        val query = SponsorInvoiceCreateMutation()
        return apolloClient.mutationFlowCache(query, authorizationData).map { response ->
            businessNameFromResponse(response as e_2<SponsorInvoiceCreateMutation.Data>)
        }
    }

    fun getFundInfo(
        quantity: Int,
        voucherId: String,
        note: String?
    ): Single<String?> {
        // The invoice always has exactly one line item of quantity units of voucherId, and the
        // note passes through y0_2.a.c.
        val query = VoucherInvoiceCreateMutation(
            items = listOf(
                VoucherPurchaseInput(
                    quantity = quantity,
                    voucher = voucherId
                )
            ),
            note = y0_2.a.c(note)
        )
        // executeMutation receives no authorization data, unlike the mutationFlowCache calls
        // above.
        return apolloClient.executeMutation(query).map { response ->
            fundIdFromResponse(response as e_2<VoucherInvoiceCreateMutation.Data>)
        }
    }

    fun getPaymentSummary(paymentId: String): Single<PaymentFragment?> {
        val query = PaymentQuery(
            id = paymentId,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizePhotoM = photoSizeUtil.carouselSize
        )
        return Single.fromObservable(apolloClient.queryCached(query)).map { response ->
            summaryFromResponse(response as e_2<PaymentQuery.Data>)
        }
    }

    /**
     * Every business-scoped request authorizes as the business whose id is passed, with
     * AuthType.BUSINESS.
     */
    private fun businessAuthorization(businessId: String): GraphqlClient.AuthorizationData {
        return GraphqlClient.AuthorizationData(businessId, GraphqlClient.AuthType.BUSINESS)
    }

    private fun paymentFromResponse(response: e_2<PaymentDetailQuery.PaymentData>): RangeResult<*>? {
        // Only a sponsor invoice's item range is read; each entry becomes its
        // sponsorInvoiceItemFragment, the second RangeResult argument is true exactly when
        // range.before is non-null, and that same before value is passed as the third.
        return response.c?.payment?.payFor?.sponsorInvoice?.items?.range
            ?.let {
                RangeResult(
                    it.data.map { item -> item.sponsorInvoiceItemFragment },
                    it.before != null,
                    it.before,
                    null
                )
            }
    }

    private fun invoiceFromResponse(response: e_2<SponsorInvoiceQuery.Data>): SponsorInvoiceFragment? {
        return response.c?.sponsorInvoice?.fragment
    }

    /**
     * This extractor and those below each read one field path under c; for example, a response
     * whose c is null gives null.
     */
    private fun paymentCodeFromResponse(response: e_2<PaymentCancelMutation.Data>): String? {
        return response.c?.payment_cancel?.id
    }

    private fun transactionFromResponse(response: e_2<PaymentCheckMutation.Data>): PaymentFragment? {
        return response.c?.paymentCheck?.paymentFragment
    }

    private fun fundingFromResponse(response: e_2<PaymentCreateMutation.Data>): PaymentFragment? {
        return response.c?.payment_create?.paymentFragment
    }

    private fun detailFromResponse(response: e_2<PaymentPayMutation.Data>): PaymentFragment? {
        return response.c?.payment_pay?.paymentFragment
    }

    private fun paymentItemsFromResponse(response: e_2<PaymentsPendingQuery.Data>): List<PaymentFragment?>? {
        // An absent range or data gives null rather than an empty list, while null fragments
        // inside data are kept as null entries.
        return response.c?.payments?.range?.data?.map { it.paymentFragment }
    }

    private fun businessNameFromResponse(response: e_2<SponsorInvoiceCreateMutation.Data>): String? {
        return response.c?.sponsorInvoiceCreate?.id
    }

    private fun fundIdFromResponse(response: e_2<VoucherInvoiceCreateMutation.Data>): String? {
        return response.c?.voucher_invoice_create?.id
    }

    private fun summaryFromResponse(response: e_2<PaymentQuery.Data>): PaymentFragment? {
        // Returns the payment's fragment from PaymentQuery, or null when the payment is absent.
        return response.c?.payment?.paymentFragment
    }
}
