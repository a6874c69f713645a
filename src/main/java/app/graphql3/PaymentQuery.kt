/*
 * Describes the Payment GraphQL query, which fetches one payment by id together with what it pays
 * for. IdSizesWriter writes the id and the three PhotoSize fields as variables. The response
 * passes through the companion's adapter into Data. responseFields returns a field tree whose
 * selections come from another class and must match the document. The companion builds the adapter
 * and response field once, and every instance returns them.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.ResponseField.ResponseFieldBuilder
import app.coroutine.context.TerminalOutcome
import app.feed12.PaymentFragment
import app.graphql.adapter.IdSizesWriter
import app.graphql.adapter.PaymentWrapperAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * All four fields are required variables (ID! and PhotoSize!). sizeProfilePhotoS sizes page photos
 * and the voucher merchant logo, sizeProfilePhotoM sizes page photos only, and sizePhotoM sizes
 * only voucher cover photos. Each must still be sent even when the payment pays for none of those.
 */
data class PaymentQuery(
  val id: String,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizePhotoM: PhotoSize,
) : TerminalOutcome {
  override fun adapter(): Resolver<*> = PaymentQuery.adapter

  override fun name(): String = "Payment"

  override fun operationId(): String =
      "2f17d241d54dec1b8564c7e35443b1b62cf30af0e96cff19b4ff2df4f0a401b8"

  override fun queryDocument(): String = QueryHolder.document()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = IdSizesWriter.write(writer, this, customScalarAdapters, withDefaultValues)

  override fun responseFields(): ResponseField = PaymentQuery.responseField

  /**
   * payment is nullable, so callers must handle a Data whose payment is null before reading the
   * fragment.
   */
  data class Data(
    val payment: Payment?,
  ) : TerminalOutcome.TerminalOutcomeKey

  /**
   * It keeps __typename beside the fragment. PaymentFragment in turn selects pay_for, whose
   * coupon, qualify_extend, voucher_invoice and invest_energy branches pull in the remaining
   * fragments.
   */
  data class Payment(
    val __typename: String,
    val paymentFragment: PaymentFragment,
  )

  companion object QueryHolder {
    private val adapter: Resolver<*> =
        Adapters.obj(PaymentWrapperAdapter)

    private val responseField: ResponseField =
        ResponseFieldBuilder("data", FieldKeys.queryType)
            .selections(selections = app.graphql2.PaymentQuery3.INSTANCE.operation)
            .build()

    /**
     * Each piece ends with two spaces so the concatenated definitions stay separated. Every
     * fragment spread in the text, down to PhotoFragment, must have its definition in this string,
     * or the document will not resolve.
     */
    fun document(): String =
        "query Payment(\$id: ID!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePhotoM: PhotoSize!) { payment(id: \$id) { __typename ...PaymentFragment } }  " +
        "fragment CouponFragment on Coupon { id status amount coupon_product_pricing { id price_before_discount discount_percent price } }  " +
        "fragment PhotoFragment on Photo { src width height }  " +
        "fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  " +
        "fragment IapProductMeldeTraOneTimeFragment on IapProductMeldeTraOneTime { id qualify_extend pricing { price } }  " +
        "fragment IapProductMeldeTraSubscriptionFragment on IapProductMeldeTraSubscription { id qualify_extend pricing { price } }  " +
        "fragment IapProductFragment on IapProduct { __typename id ... on IapProductMeldeTraOneTime { __typename ...IapProductMeldeTraOneTimeFragment } ... on IapProductMeldeTraSubscription { __typename ...IapProductMeldeTraSubscriptionFragment } }  " +
        "fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }  " +
        "fragment PaymentPayForFragment on PaymentPayFor { coupon { __typename ...CouponFragment } qualify_extend { id business { id name } page { __typename ...PageOnAccountFragment } iap_product { __typename ...IapProductFragment } subscription_prorate { day amount } } voucher_invoice { id cart { id amount items { price quantity voucher { __typename ...VoucherPropertiesFragment } } note } } invest_energy { id } }  " +
        "fragment PaymentFragment on Payment { id amount status modified_time deduct_from { coupon { amount } } pay_for { __typename ...PaymentPayForFragment } receive_from { solvilix { charge { card { issuer last_digits } } } promptpay { txnId value expired_time } } net_balance }"
  }
}
