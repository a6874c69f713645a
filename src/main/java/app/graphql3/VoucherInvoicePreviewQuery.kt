/*
 * Describes the VoucherInvoicePreview GraphQL query, which sends a list of purchase items plus two
 * photo sizes and reads back a cart with its total amount and each item's price, quantity and
 * voucher. The overridden methods hand the surrounding client the response adapter, operation ID,
 * query text, variable writer and root response field. All of these come from companion constants,
 * so every instance shares them.
 */
package app.graphql3

import app.feed12.VoucherPropertiesFragment
import app.graphql.adapter.ItemsPhotoSizeWriter
import app.graphql.adapter.VoucherInvoicePreviewAdapter
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * The query text types items as a non-null list of non-null VoucherPurchaseInput, but this field
 * accepts any list.
 */
data class VoucherInvoicePreviewQuery(
    val items: List<*>,
    val sizeProfilePhotoS: PhotoSize,
    val sizePhotoM: PhotoSize,
) : n4.a1_2<VoucherInvoicePreviewQuery.Data> {
    data class Data(
        val voucher_invoice_preview: Voucher_invoice_preview,
    ) : n4.a1_2.a_2

    data class Voucher_invoice_preview(
        val cart: Cart,
    )

    data class Cart(
        val amount: Double,
        val items: List<Item>,
    )

    data class Item(
        val price: Double,
        val quantity: Int,
        val voucher: Voucher,
    )

    /**
     * __typename travels with the fragment data. The Voucher fields themselves are defined by
     * VoucherPropertiesFragment.
     */
    data class Voucher(
        val __typename: String,
        val voucherPropertiesFragment: VoucherPropertiesFragment,
    )

    override fun a(): n4.a_2<Data> = adapter

    override fun b(): String = OPERATION_ID

    override fun c(): String = document()

    /**
     * Writes all three properties as query variables through ItemsPhotoSizeWriter, passing
     * withDefaults unchanged.
     */
    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean): Unit = ItemsPhotoSizeWriter.write(writer, this, customScalarAdapters, withDefaults)

    override fun e(): n4.r_2 = RESPONSE_FIELD

    override fun name(): String = OPERATION_NAME

    companion object {
        const val OPERATION_ID: String = "da85414c223fca398a7af7b0fd7dd4e1b8dfc9df20736d4481cd6ae244609173"

        /**
         * sizePhotoM sets the cover image size and sizeProfilePhotoS sets the merchant logo size.
         * valid_from and valid_to are aliases for p_valid_from and p_valid_to.
         */
        const val QUERY_DOCUMENT: String = "query VoucherInvoicePreview(${'$'}items: [VoucherPurchaseInput!]!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!) { voucher_invoice_preview(items: ${'$'}items) { cart { amount items { price quantity voucher { __typename ...VoucherPropertiesFragment } } } } }  fragment PhotoFragment on Photo { src width height }  fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }"

        /**
         * Takes its selection set from the same-named query class in app.graphql2, not from this
         * one.
         */
        private val RESPONSE_FIELD: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType).e(app.graphql2.VoucherInvoicePreviewQuery.instance.selections).c()

        const val OPERATION_NAME: String = "VoucherInvoicePreview"

        private val adapter: n4.a_2<Data> = n4.b_2.d(VoucherInvoicePreviewAdapter)

        fun document(): String = QUERY_DOCUMENT
    }
}
