/*
 * Describes the PaymentPay GraphQL mutation, which pays by id and reads back the payment with
 * everything it was for and how it was paid. The constructor values become query variables written
 * by write, queryDocument supplies the full document text, and the adapter from resolver decodes
 * the reply into Data against the selections in responseField. Adapter, root field and text are
 * held in the companion and shared by every instance.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.feed12.PaymentFragment
import app.graphql.adapter.PaymentPayAdapter
import app.graphql.adapter.UserPhotoSizesWriter
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.Columns
import app.schema.PhotoSize

/**
 * The three sizes fill the query's size variables: sizeProfilePhotoS sizes page profile photos and
 * voucher merchant logos, sizeProfilePhotoM sizes page profile photos, and sizePhotoM sizes
 * voucher cover photos.
 */
data class PaymentPayMutation(
  val id: String,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizePhotoM: PhotoSize
) : ContextState {
  override fun resolver(): Resolver<*> = responseAdapter

  override fun operationId(): String =
      "0cc6b5b74139ae82dfe790e9d4df04bdaabd16e2f2976d1a5552123d5fb75dea"

  override fun queryDocument(): String = queryText

  /**
   * Variables are serialized from this whole object by UserPhotoSizesWriter, so a new constructor
   * value reaches the query only if that writer emits it.
   */
  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    indent: Boolean
  ) = UserPhotoSizesWriter.writeUserPhotoSizes(writer, this, customScalarAdapters,
      indent)

  override fun responseField(): ResponseField = rootField

  override fun name(): String = "PaymentPay"

  /**
   * payment_pay is non-null here, so a decoded Data always holds a payment, unlike the nullable
   * results of the other mutations in this package.
   */
  data class Data(
    val payment_pay: Payment_pay
  ) : ContextState.ContextStateKey

  data class Payment_pay(
    val __typename: String,
    val paymentFragment: PaymentFragment
  )

  companion object {
    private val responseAdapter: Resolver<*> = Adapters.obj(PaymentPayAdapter)

    /**
     * Selections come from the operation member of app.graphql2.PaymentPayMutation, a different
     * class with the same simple name, and must match the fields named in queryText.
     */
    private val rootField: ResponseField = ResponseField.ResponseFieldBuilder("data",
        Columns.accessors.mutationType).selections(app.graphql2.PaymentPayMutation.INSTANCE.operation).build()

    /**
     * The text carries every fragment reachable from PaymentFragment, through
     * PaymentPayForFragment down to coupon, page, product, voucher and photo fragments, so the
     * server needs nothing else to resolve it. All three size variables are declared in the header
     * because fragments nested several levels deep use them.
     */
    val queryText: String
      get() =
          "mutation PaymentPay(\$id: ID!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePhotoM: PhotoSize!) { payment_pay(id: \$id) { __typename ...PaymentFragment } }  fragment CouponFragment on Coupon { id status amount coupon_product_pricing { id price_before_discount discount_percent price } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment IapProductMeldeTraOneTimeFragment on IapProductMeldeTraOneTime { id qualify_extend pricing { price } }  fragment IapProductMeldeTraSubscriptionFragment on IapProductMeldeTraSubscription { id qualify_extend pricing { price } }  fragment IapProductFragment on IapProduct { __typename id ... on IapProductMeldeTraOneTime { __typename ...IapProductMeldeTraOneTimeFragment } ... on IapProductMeldeTraSubscription { __typename ...IapProductMeldeTraSubscriptionFragment } }  fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }  fragment PaymentPayForFragment on PaymentPayFor { coupon { __typename ...CouponFragment } qualify_extend { id business { id name } page { __typename ...PageOnAccountFragment } iap_product { __typename ...IapProductFragment } subscription_prorate { day amount } } voucher_invoice { id cart { id amount items { price quantity voucher { __typename ...VoucherPropertiesFragment } } note } } invest_energy { id } }  fragment PaymentFragment on Payment { id amount status modified_time deduct_from { coupon { amount } } pay_for { __typename ...PaymentPayForFragment } receive_from { solvilix { charge { card { issuer last_digits } } } promptpay { txnId value expired_time } } net_balance }"
  }
}
