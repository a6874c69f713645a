/*
 * Fetches the invoice preview for buying one voucher, given its pay code and amount, through the
 * GraphQL client's policy fetch, and returns the query's voucher_invoice_preview as a Success. A
 * failed fetch passes through with its source and error. A response with no data or no preview
 * becomes a conversion Failure. Anything thrown while reading the response becomes a Failure
 * mapped by ErrorMapper.
 */
package app.photo2

import android.os.Handler
import android.os.Looper
import app.business.data.ImageSizes
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.graphql3.BuildConfig
import app.graphql3.VoucherInvoicePreviewQuery
import app.graphql4.GraphqlClient
import app.schema.VoucherPurchaseInput
import app.coroutine.context.e_2

class VoucherInvoicePreviewRepository(
    private val apolloClient: GraphqlClient,
    private val photoSizeUtil: ImageSizes
) {

    suspend fun fetchInvoicePreview(
        payCode: String,
        amount: Int
    ): GraphqlClient.Result<VoucherInvoicePreviewQuery.Voucher_invoice_preview> {
        val query = VoucherInvoicePreviewQuery(
            items = listOf(VoucherPurchaseInput(payCode, amount)),
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizePhotoM = photoSizeUtil.carouselSize
        )
        val result = apolloClient.fetchWithPolicy(query)
        return when (result) {
            is GraphqlClient.Result.Failure ->
                GraphqlClient.Result.Failure(result.source, result.error)

            is GraphqlClient.Result.Success -> {
                // The cast and the field read sit inside the try, so response data of another type
                // ends as a Failure instead of a crash.
                try {
                    (result.response.c as VoucherInvoicePreviewQuery.Data?)?.voucher_invoice_preview
                        ?.let { GraphqlClient.Result.Success(result.source, it) }
                        ?: GraphqlClient.Result.Failure(
                            result.source,
                            ErrorInfo("Conversion Error\nsource:\t${result.source}\nfromType:\t${e_2::class.java}\ntoType:\t${VoucherInvoicePreviewQuery.Voucher_invoice_preview::class.java}")
                        )
                } catch (e: Throwable) {
                    // Only debug builds post the exception to the main looper; every build still
                    // returns the Failure below.
                    if (BuildConfig.DEBUG) {
                        Handler(Looper.getMainLooper()).post(ThrowingRunnable(e))
                    }
                    GraphqlClient.Result.Failure(result.source, ErrorMapper.toErrorInfo(e))
                }
            }
        }
    }

}
