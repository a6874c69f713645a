/*
 * Describes one GraphQL query that fetches the payments of a wallet whose status is
 * pending_payment, together with what is needed to send it and read its answer. The four
 * constructor values become the query variables, written out by UserPhotoInputWriter. The response
 * is parsed by the adapter built from PaymentsAdapter into the nested Data, Payments, Range and
 * Data1 classes. The document text, adapter and response fields live in the companion, so every
 * instance hands back the same shared objects from document2(), adapter2() and responseFields2().
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.PaymentFragment
import app.graphql.adapter.PaymentsAdapter
import app.graphql.adapter.UserPhotoInputWriter
import app.graphql2.PaymentsQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * wallet fills $wallet. sizeProfilePhotoS sizes both the page profile photo (sizeS) and the
 * voucher merchant logo. sizeProfilePhotoM sizes the page profile photo (sizeM). sizePhotoM sizes
 * the voucher covers (sizeCoverM). All of these are used inside the fragments of document2.
 */
data class PaymentsPendingQuery(
    val wallet: String,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizePhotoM: PhotoSize
) : TerminalOutcome {
    override fun name(): String = "PaymentsPending"

    override fun serializeVariables2(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        UserPhotoInputWriter.writeUserPhotoInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter2(): Resolver<*> = Companion.adapter2

    override fun responseFields2(): ResponseField = Companion.responseFields2

    data class Data(
        val payments: Payments
    ) : TerminalOutcome.ReturnMessage

    data class Payments(
        val range: Range
    )

    data class Range(
        val data: List<Data1>
    )

    /**
     * __typename holds the concrete type name returned for each list entry, and paymentFragment
     * holds the fields that PaymentFragment selects for that entry.
     */
    data class Data1(val __typename: String, val paymentFragment: PaymentFragment)

    companion object {
        /**
         * The pending status is fixed in the query text as status: pending_payment, so it is not a
         * variable. The text carries every fragment that the PaymentFragment chain spreads,
         * because each one must be defined in the same document.
         */
        val document2: String = "query PaymentsPending(\$wallet: ID!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePhotoM: PhotoSize!) { payments(wallet: \$wallet, status: pending_payment) { range { data { __typename ...PaymentFragment } } } }  fragment CouponFragment on Coupon { id status amount coupon_product_pricing { id price_before_discount discount_percent price } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment IapProductMeldeTraOneTimeFragment on IapProductMeldeTraOneTime { id qualify_extend pricing { price } }  fragment IapProductMeldeTraSubscriptionFragment on IapProductMeldeTraSubscription { id qualify_extend pricing { price } }  fragment IapProductFragment on IapProduct { __typename id ... on IapProductMeldeTraOneTime { __typename ...IapProductMeldeTraOneTimeFragment } ... on IapProductMeldeTraSubscription { __typename ...IapProductMeldeTraSubscriptionFragment } }  fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }  fragment PaymentPayForFragment on PaymentPayFor { coupon { __typename ...CouponFragment } qualify_extend { id business { id name } page { __typename ...PageOnAccountFragment } iap_product { __typename ...IapProductFragment } subscription_prorate { day amount } } voucher_invoice { id cart { id amount items { price quantity voucher { __typename ...VoucherPropertiesFragment } } note } } invest_energy { id } }  fragment PaymentFragment on Payment { id amount status modified_time deduct_from { coupon { amount } } pay_for { __typename ...PaymentPayForFragment } receive_from { solvilix { charge { card { issuer last_digits } } } promptpay { txnId value expired_time } } net_balance }"
        val adapter2: Resolver<*> = Adapters.obj(PaymentsAdapter)
        /**
         * The selections come from PaymentsQuery.INSTANCE rather than from this class, so any
         * change there alters the fields recorded here.
         */
        val responseFields2: ResponseField = ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType).selections(PaymentsQuery.INSTANCE.selections).build()
    }

    /**
     * Returned as a constant; nothing shown derives it from document2, so editing the query text
     * leaves this value unchanged.
     */
    override fun operationId2(): String = "18402281ffc43972d083dd9bae969634d8c373cfaa8f40efa7b0e029d344b102"

    override fun document2(): String = Companion.document2
}
