/*
 * Describes a payment-creation GraphQL mutation as a ContextState. Each instance holds the payment
 * input, the fund id, the coupon flag and three PhotoSize variables. The companion holds the
 * mutation text, the response field tree and the result adapter, which all instances share.
 * serializeVariables hands the whole object to PaymentInputAdapter, and responseAdapter parses the
 * reply into Data, whose PaymentCreate wraps a PaymentFragment. The size variables only choose
 * image renditions inside nested fragments of the returned payment.
 */
package app.graphql3

import app.coroutine.context.Resolver
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.ContextState
import app.coroutine.context.ResponseField
import app.coroutine.context.obj
import app.feed12.PaymentFragment
import app.graphql.adapter.PaymentCreateAdapter
import app.graphql.adapter.PaymentInputAdapter
import r4.JsonWriter
import app.schema.MutationType
import app.schema.PaymentInput
import app.schema.PhotoSize

/**
 * fundId is sent as the fund argument and useCoupon as the use_coupon variable in queryDocument.
 * Only three sizes are declared because no fragment in this mutation uses teaser or series-cover
 * sizes.
 */
class PaymentCreateMutation (
    val payment: PaymentInput,
    val fundId: String,
    val useCoupon: Boolean,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizePhotoM: PhotoSize,
) : ContextState {
  companion object {
    /**
     * This is a getter, evaluated on each read. The root calls payment_create and spreads
     * PaymentFragment, which reaches coupons, page accounts, in-app products and vouchers through
     * PaymentPayForFragment. sizePhotoM is used only for voucher cover photos, while
     * sizeProfilePhotoS serves both page photos and merchant logos.
     */
    val queryDocument: String
      get() = "mutation PaymentCreate(${'$'}payment: PaymentInput!, ${'$'}fundId: ID!, ${'$'}use_coupon: Boolean!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!) { payment_create(payment: ${'$'}payment, fund: ${'$'}fundId, use_coupon: ${'$'}use_coupon) { __typename ...PaymentFragment } }  " +
              "fragment CouponFragment on Coupon { id status amount coupon_product_pricing { id price_before_discount discount_percent price } }  " +
              "fragment PhotoFragment on Photo { src width height }  " +
              "fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  " +
              "fragment IapProductMeldeTraOneTimeFragment on IapProductMeldeTraOneTime { id qualify_extend pricing { price } }  " +
              "fragment IapProductMeldeTraSubscriptionFragment on IapProductMeldeTraSubscription { id qualify_extend pricing { price } }  " +
              "fragment IapProductFragment on IapProduct { __typename id ... on IapProductMeldeTraOneTime { __typename ...IapProductMeldeTraOneTimeFragment } ... on IapProductMeldeTraSubscription { __typename ...IapProductMeldeTraSubscriptionFragment } }  " +
              "fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }  " +
              "fragment PaymentPayForFragment on PaymentPayFor { coupon { __typename ...CouponFragment } qualify_extend { id business { id name } page { __typename ...PageOnAccountFragment } iap_product { __typename ...IapProductFragment } subscription_prorate { day amount } } voucher_invoice { id cart { id amount items { price quantity voucher { __typename ...VoucherPropertiesFragment } } note } } invest_energy { id } }  " +
              "fragment PaymentFragment on Payment { id amount status modified_time deduct_from { coupon { amount } } pay_for { __typename ...PaymentPayForFragment } receive_from { solvilix { charge { card { issuer last_digits } } } promptpay { txnId value expired_time } } net_balance }"

    /**
     * This is the selection tree rooted at data on the mutation type. It is taken from
     * app.graphql2.PaymentCreateMutation.instance.selections instead of being parsed from
     * queryDocument.
     */
    private val request: ResponseField = ResponseField.Builder("data", MutationType.type).selections(
            app.graphql2.PaymentCreateMutation.instance.selections
    ).build()

    /**
     * Built once from PaymentCreateAdapter and shared by every instance through responseAdapter.
     */
    private val adapter: Resolver<Data> = PaymentCreateAdapter.obj()
  }

  /**
   * The declared type stays Resolver<Data>, so callers get the concrete result type.
   */
  override fun responseAdapter(): Resolver<Data> = adapter

  override fun operationId(): String = "1dcba18b6011ebdfc5c9a73442d793c23ee1a70a16a4be3da07e9380ba5246f5"

  /**
   * The unqualified name resolves to the companion property, since a member function is not a
   * value without a reference.
   */
  override fun queryDocument(): String = queryDocument

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Every variable is written through PaymentInputAdapter.writeInput, with this mutation as the
    // source and withDefaultValues passed through.
    PaymentInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun responseField(): ResponseField = request

  /**
   * payment, fundId and useCoupon compare by value. The three sizes compare by reference, so only
   * the same PhotoSize instance counts as equal.
   */
  override fun equals(other: kotlin.Any?): Boolean {
    if (this === other) return true
    if (other !is PaymentCreateMutation) return false

    if (payment != other.payment) return false

    if (fundId != other.fundId) return false

    if (useCoupon != other.useCoupon) return false

    if (sizeProfilePhotoS !== other.sizeProfilePhotoS) return false

    if (sizeProfilePhotoM !== other.sizeProfilePhotoM) return false

    if (sizePhotoM !== other.sizePhotoM) return false

    return true
  }

  /**
   * Hashes are folded in declaration order. For example, a payment hash of 3 and a fundId hash of
   * 5 give 31*3+5 = 98 before useCoupon is folded in.
   */
  override fun hashCode(): Int {
    var result = payment.hashCode()
    result = 31 * result + fundId.hashCode()
    result = 31 * result + useCoupon.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    result = 31 * result + sizePhotoM.hashCode()

    return result
  }

  /**
   * This matches the operation name after the mutation keyword in queryDocument.
   */
  override fun name(): String = "PaymentCreate"

  override fun toString(): String =
          "PaymentCreateMutation(payment=$payment, fundId=$fundId, use_coupon=$useCoupon, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizePhotoM=$sizePhotoM)"

  /**
   * payment_create is non-null, so every Data carries a created payment, and the hash of Data is
   * simply that object's hash.
   */
  class Data(
    val payment_create: PaymentCreate,
  ) : ContextState.Data {
    override fun equals(other: kotlin.Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (payment_create != other.payment_create) return false

      return true
    }

    override fun hashCode(): Int {
      return payment_create.hashCode()
    }

    override fun toString(): String = "Data(payment_create=$payment_create)"
  }

  /**
   * __typename records the concrete type returned for payment_create, and paymentFragment holds
   * the fields read through PaymentFragment. Both take part in equals and hashCode.
   */
  class PaymentCreate(
    val __typename: String,
    val paymentFragment: PaymentFragment,
  ) {
    override fun equals(other: kotlin.Any?): Boolean {
      if (this === other) return true
      if (other !is PaymentCreate) return false

      if (__typename != other.__typename) return false

      if (paymentFragment != other.paymentFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + paymentFragment.hashCode()

      return result
    }

    override fun toString(): String =
            "Payment_create(__typename=$__typename, paymentFragment=$paymentFragment)"
  }
}
