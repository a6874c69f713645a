/*
 * Describes a GraphQL query that loads one payment by id, with its pay-for details, receipt
 * source, wallet business and photo URLs at caller-chosen sizes. Its four constructor properties
 * are the document's four variables. d() passes the whole query to ProfileImageSizesWriter, the
 * adapter wraps PaymentAdapter, and the root field takes its selections from PaymentQuery2. The
 * companion builds the adapter and root field once and shares them across instances.
 * PaymentHistoryInfoData holds a nullable PaymentHistoryInfoPayment, which pairs the __typename
 * with the parsed fragment data.
 */
package app.graphql3

import app.feed12.PaymentHistoryInfoFragment
import app.graphql2.PaymentQuery2
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * id feeds payment(id:), and each PhotoSize fills size(size:) arguments in the document.
 * sizeProfilePhotoS is used for page, merchant logo and business photos. sizeProfilePhotoM is used
 * only for the page profile photo, and sizePhotoM only for voucher covers.
 */
public class PaymentHistoryInfoQuery(
  public val id: String,
  public val sizeProfilePhotoS: PhotoSize,
  public val sizeProfilePhotoM: PhotoSize,
  public val sizePhotoM: PhotoSize,
) : n4.a1_2<PaymentHistoryInfoQuery.PaymentHistoryInfoData> {
  // Adapter for the response data
  override fun a(): n4.a_2<PaymentHistoryInfoData> = adapter

  // Operation id (hash of the document)
  override fun b(): String = "0772febfaea5fb28a6cfcfb3f717883bd72c52fe211e17c40afa948b474c8e0a"

  // Operation document
  override fun c(): String = queryText()

  // Writes the operation variables
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) {
    // The query object itself is handed over rather than single variable values.
    app.graphql.adapter.ProfileImageSizesWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Root field of the response
  override fun e(): n4.r_2 = responseField

  /**
   * All four variables take part, so two queries that differ only in sizePhotoM are unequal even
   * though they ask for the same payment.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PaymentHistoryInfoQuery) return false
    if (id != other.id) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    if (sizePhotoM != other.sizePhotoM) return false
    return true
  }

  /**
   * Uses the same fields in the same order as equals, so equal queries always get equal hashes.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    result = 31 * result + sizePhotoM.hashCode()
    return result
  }

  override fun name(): String = "PaymentHistoryInfo"

  override fun toString(): String =
      "PaymentHistoryInfoQuery(id=$id, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizePhotoM=$sizePhotoM)"

  public class PaymentHistoryInfoData(
    public val payment: PaymentHistoryInfoPayment?,
  ) : n4.a1_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PaymentHistoryInfoData) return false
      if (payment != other.payment) return false
      return true
    }

    /**
     * A null payment hashes to 0, so two data objects without a payment are equal and hash alike.
     */
    override fun hashCode(): Int {
      return payment?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(payment=$payment)"
  }

  public class PaymentHistoryInfoPayment(
    public val __typename: String,
    public val paymentHistoryInfoFragment: PaymentHistoryInfoFragment,
  ) {
    /**
     * __typename is compared as well as the fragment, so the same fragment data under a different
     * type name is unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PaymentHistoryInfoPayment) return false
      if (__typename != other.__typename) return false
      if (paymentHistoryInfoFragment != other.paymentHistoryInfoFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + paymentHistoryInfoFragment.hashCode()
      return result
    }

    override fun toString(): String = "Payment(__typename=$__typename, paymentHistoryInfoFragment=$paymentHistoryInfoFragment)"
  }

  public companion object {
    private val adapter: n4.a_2<PaymentHistoryInfoData> =
        n4.b_2.d(app.graphql.adapter.PaymentAdapter)

    /**
     * The operation type key here is FieldKeys.queryType, and the selections come from
     * PaymentQuery2 in app.graphql2.
     */
    private val responseField: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType)
        .e(PaymentQuery2.INSTANCE.selections)
        .c()

    /**
     * The \$ escapes keep Kotlin from reading $id and the size names as string templates, so the
     * text holds the literal GraphQL variables. The document carries every fragment reached from
     * PaymentHistoryInfoFragment, including those spread inside others such as PhotoFragment and
     * IapProductFragment, because GraphQL rejects a spread with no matching definition. The order
     * of the fragments in the text does not matter.
     */
    public fun queryText(): String = "query PaymentHistoryInfo(\$id: ID!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePhotoM: PhotoSize!) { payment(id: \$id) { __typename ...PaymentHistoryInfoFragment } }  fragment CouponFragment on Coupon { id status amount coupon_product_pricing { id price_before_discount discount_percent price } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment IapProductMeldeTraOneTimeFragment on IapProductMeldeTraOneTime { id qualify_extend pricing { price } }  fragment IapProductMeldeTraSubscriptionFragment on IapProductMeldeTraSubscription { id qualify_extend pricing { price } }  fragment IapProductFragment on IapProduct { __typename id ... on IapProductMeldeTraOneTime { __typename ...IapProductMeldeTraOneTimeFragment } ... on IapProductMeldeTraSubscription { __typename ...IapProductMeldeTraSubscriptionFragment } }  fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }  fragment PaymentPayForFragment on PaymentPayFor { coupon { __typename ...CouponFragment } qualify_extend { id business { id name } page { __typename ...PageOnAccountFragment } iap_product { __typename ...IapProductFragment } subscription_prorate { day amount } } voucher_invoice { id cart { id amount items { price quantity voucher { __typename ...VoucherPropertiesFragment } } note } } invest_energy { id } }  fragment PaymentFragment on Payment { id amount status modified_time deduct_from { coupon { amount } } pay_for { __typename ...PaymentPayForFragment } receive_from { solvilix { charge { card { issuer last_digits } } } promptpay { txnId value expired_time } } net_balance }  fragment BusinessShortFragment on Business { id type name profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } wallet { id } auth { can_manage can_delete } config { sponsor_purchase_spending_limit_min } }  fragment PaymentHistoryInfoFragment on Payment { __typename ...PaymentFragment wallet { business { __typename ...BusinessShortFragment } } }"
  }
}
