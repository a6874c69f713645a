/*
 * Describes the GraphQL mutation that checks a payment by transaction id and returns the full
 * payment record, including what it paid for and how it was paid. Besides txnId, it takes three
 * photo sizes that only shape nested image fields inside the fragments, so two checks of the same
 * transaction with different sizes are distinct requests. The instance supplies its variables
 * through PhotoSizeInputAdapter, and the companion supplies the shared document, adapter and field
 * tree. The response lands in Data, whose PaymentCheckSelection pairs the typename with a parsed
 * PaymentFragment.
 */
package app.graphql3

import app.graphql.adapter.PaymentCheckAdapter
import app.graphql.adapter.PhotoSizeInputAdapter
import app.graphql2.PaymentCheckQuery
import app.schema.Columns
import app.schema.PhotoSize

/**
 * In the document, sizeProfilePhotoS sets both the page profile photo sizeS and the voucher
 * merchant logo sizeS. sizeProfilePhotoM sets only the page profile sizeM, and sizePhotoM sets
 * only the voucher cover sizeCoverM.
 */
class PaymentCheckMutation(
  val txnId: String,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizePhotoM: PhotoSize,
) : n4.r0_2<PaymentCheckMutation.Data> {
  override fun a(): n4.a_2<Data> = PaymentCheckMutation.Companion.responseAdapter

  override fun b(): String = "7ed2b4a783250f07656ef06181a6bdbe1d9aaa4d5e2d6ee0f2ff02daf4986209"

  override fun c(): String = PaymentCheckMutation.Companion.getDocument()

  override
      fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      withDefaultValues: Boolean) {
    // Passes the whole instance, so txnId and all three sizes reach the writer through that one
    // adapter call.
    PhotoSizeInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): n4.r_2 = PaymentCheckMutation.Companion.responseFields

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is PaymentCheckMutation) {
      return false
    }

    val that: PaymentCheckMutation = other

    if (txnId != that.txnId) {
      return false
    }

    // The three sizes are compared by reference (!==), while txnId uses value equality. Matching
    // sizes must be the same object on both sides.
    if (sizeProfilePhotoS !== that.sizeProfilePhotoS) {
      return false
    }

    if (sizeProfilePhotoM !== that.sizeProfilePhotoM) {
      return false
    }

    if (sizePhotoM !== that.sizePhotoM) {
      return false
    }

    return true
  }

  override
      /**
       * Folds the four fields left to right with multiplier 31. For example, with hashes txnId 1,
       * S 2, M 3 and photo M 4: ((1*31+2)*31+3)*31+4 gives 33, then 1026, then 31810. Overflow
       * wraps silently.
       */
      fun hashCode(): Int = ((txnId.hashCode() * 31 + sizeProfilePhotoS.hashCode()) * 31 + sizeProfilePhotoM.hashCode()) * 31 + sizePhotoM.hashCode()

  override fun name(): String = "PaymentCheck"

  override
      fun toString(): String = "PaymentCheckMutation(txnId=${txnId}, sizeProfilePhotoS=${sizeProfilePhotoS}, sizeProfilePhotoM=${sizeProfilePhotoM}, sizePhotoM=${sizePhotoM})"

  class Data(
    val paymentCheck: PaymentCheckSelection,
  ) : n4.r0_2.a_2 {
    override
        fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Data) {
        return false
      }

      val that: Data = other

      if (paymentCheck != that.paymentCheck) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = paymentCheck.hashCode()

    override fun toString(): String = "Data(paymentCheck=${paymentCheck})"
  }

  /**
   * Keeps __typename next to the fragment because the document selects __typename before spreading
   * PaymentFragment on payment_check. Both must match for equality.
   */
  class PaymentCheckSelection(
    val __typename: String,
    val paymentFragment: app.feed12.PaymentFragment,
  ) {
    override
        fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is PaymentCheckSelection) {
        return false
      }

      val that: PaymentCheckSelection = other

      if (__typename != that.__typename) {
        return false
      }

      if (paymentFragment != that.paymentFragment) {
        return false
      }

      return true
    }

    override fun hashCode(): Int = __typename.hashCode() * 31 + paymentFragment.hashCode()

    override fun toString(): String = "PaymentCheckSelection(__typename=${__typename}, paymentFragment=${paymentFragment})"
  }

  companion object {
    fun getDocument(): String =
        "mutation PaymentCheck(\$txnId: ID!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePhotoM: PhotoSize!) { payment_check(txnId: \$txnId) { __typename ...PaymentFragment } }  fragment CouponFragment on Coupon { id status amount coupon_product_pricing { id price_before_discount discount_percent price } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment IapProductMeldeTraOneTimeFragment on IapProductMeldeTraOneTime { id qualify_extend pricing { price } }  fragment IapProductMeldeTraSubscriptionFragment on IapProductMeldeTraSubscription { id qualify_extend pricing { price } }  fragment IapProductFragment on IapProduct { __typename id ... on IapProductMeldeTraOneTime { __typename ...IapProductMeldeTraOneTimeFragment } ... on IapProductMeldeTraSubscription { __typename ...IapProductMeldeTraSubscriptionFragment } }  fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }  fragment PaymentPayForFragment on PaymentPayFor { coupon { __typename ...CouponFragment } qualify_extend { id business { id name } page { __typename ...PageOnAccountFragment } iap_product { __typename ...IapProductFragment } subscription_prorate { day amount } } voucher_invoice { id cart { id amount items { price quantity voucher { __typename ...VoucherPropertiesFragment } } note } } invest_energy { id } }  fragment PaymentFragment on Payment { id amount status modified_time deduct_from { coupon { amount } } pay_for { __typename ...PaymentPayForFragment } receive_from { solvilix { charge { card { issuer last_digits } } } promptpay { txnId value expired_time } } net_balance }"

    private val responseAdapter: n4.a_2<Data> = n4.b_2.d(PaymentCheckAdapter,
        false)

    /**
     * The root field tree is labelled data and typed by Columns.accessors.mutationType, with
     * selections taken from app.graphql2.PaymentCheckQuery.INSTANCE.query. The chain ends in c(),
     * and the result is stored once for every instance.
     */
    private val responseFields: n4.r_2 =
    n4.r_2.a_2("data",
        Columns.accessors.mutationType).e(app.graphql2.PaymentCheckQuery.INSTANCE.query).c()
  }
}
