package app.photo2

import app.business.data.ImageSizes
import app.graphql3.VoucherInvoicePreviewQuery
import app.graphql4.GraphqlClient
import app.schema.VoucherPurchaseInput

/**
 * The invoice a voucher purchase would make: the cart (the voucher, its unit price and quantity)
 * and its total, read from the server before the buyer picks how to pay.
 */
class VoucherInvoicePreviewRepository(
    private val apolloClient: GraphqlClient,
    private val photoSizeUtil: ImageSizes
) {
    suspend fun fetchInvoicePreview(
        voucherId: String,
        quantity: Int
    ): GraphqlClient.Result<VoucherInvoicePreviewQuery.Voucher_invoice_preview> {
        val query = VoucherInvoicePreviewQuery(
            items = listOf(VoucherPurchaseInput(voucherId, quantity)),
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizePhotoM = photoSizeUtil.carouselSize
        )
        return apolloClient.fetchWithPolicy(query).convertTo { response ->
            (response.c as VoucherInvoicePreviewQuery.Data?)?.voucher_invoice_preview
        }
    }
}
