package app.photo2

import android.os.Handler
import android.os.Looper
import app.business.data.ImageSizes
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.graphql3.Defaults
import app.graphql3.VoucherInvoicePreviewQuery
import app.graphql4.GraphQlClient
import app.schema.VoucherPurchaseInput
import app.coroutine.context.e_2

/**
 * Loads a voucher invoice preview for one pay code and amount, and turns every outcome into a
 * Result without letting exceptions escape.
 */
class ApolloPhotoLoader(
    private val apolloClient: GraphQlClient,
    private val photoSizeUtil: ImageSizes
) : PhotoRepository {

    override suspend fun fetchPhoto(
        payCode: String,
        amount: Int
    ): GraphQlClient.Result<VoucherInvoicePreviewQuery.InvoicePreview> {
        val query = VoucherInvoicePreviewQuery(
            voucherPurchaseInput = listOf(VoucherPurchaseInput(payCode, amount)),
            badgeSize = photoSizeUtil.getBadgeSize(),
            carouselSize = photoSizeUtil.getCarouselSize()
        )
        val result = apolloClient.queryAndCache(query)
        return when (result) {
            is GraphQlClient.Result.Failure ->
                GraphQlClient.Result.Failure(result.source, result.error)

            is GraphQlClient.Result.Success -> {
                try {
                    // A missing invoice preview is reported as a conversion failure naming the
                    // source and both types, not as a null success.
                    result.response.c?.invoicePreview
                        ?.let { GraphQlClient.Result.Success(result.source, it) }
                        ?: GraphQlClient.Result.Failure(
                            result.source,
                            ErrorInfo("Conversion Error\nsource:\t${result.source}\nfromType:\t${e_2::class.java}\ntoType:\t${VoucherInvoicePreviewQuery.InvoicePreview::class.java}")
                        )
                } catch (e: Throwable) {
                    // In debug builds the error is also rethrown on the main thread so that it
                    // crashes visibly. The caller still receives a Failure.
                    if (Defaults.DEBUG) {
                        Handler(Looper.getMainLooper()).post(ThrowingRunnable(e))
                    }
                    GraphQlClient.Result.Failure(result.source, ErrorMapper.toErrorInfo(e))
                }
            }
        }
    }

}
