/*
 * Describes one GraphQL query that fetches a wallet's paid payments one range at a time, and maps
 * the response into nested data classes. The constructor properties are the query's variables, and
 * d passes the whole instance to WalletQueryInputAdapter to write them. The query text,
 * PaymentsAdapter2 wrapped by n4.b_2.d, and a resolver built from the PaymentsQuery2 selections
 * all live in the companion. The overrides return those shared objects, so every instance reuses
 * them. Data, Payments, Range and Data1 nest in the same order as the fields in the query text.
 */
package app.graphql3

import app.feed12.PaymentHistoryFragment
import app.graphql.adapter.PaymentsAdapter2
import app.graphql.adapter.WalletQueryInputAdapter
import app.graphql2.PaymentsQuery2
import app.schema.PaymentPayForInput
import app.schema.PhotoSize
import app.schema.QueryType

/**
 * beforeId is the only variable declared without "!" in the query text, and the only property
 * wrapped in n4.y0_2. The three PhotoSize values are used only as size arguments inside fragments,
 * and sizeProfilePhotoS serves both the page profile photo and the voucher merchant logo.
 */
data class PaymentsHistoryQuery(
  val wallet: String,
  val paymentPayForInput: PaymentPayForInput,
  val beforeId: n4.y0_2<String>,
  val limit: Int,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizePhotoM: PhotoSize
) : n4.a1_2<PaymentsHistoryQuery.Data> {
  override fun a(): n4.a_2<Data> = executionOptions

  /**
   * Returns a fixed constant that does not depend on any variable, so it is identical for every
   * instance.
   */
  override fun b(): String = "0c1d707281f69dd5751aad9f728cfd4cbda49c44a53d1f976e6f4383f27468d4"

  override fun c(): String = queryText

  /**
   * Passes this instance itself, so the adapter reads the variables from the constructor
   * properties; withDefaults is forwarded unchanged.
   */
  override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    withDefaults: Boolean
  ): Unit = WalletQueryInputAdapter.write(writer, this, customScalarAdapters, withDefaults)

  override fun e(): n4.r_2 = resolver

  override fun name(): String = "PaymentsHistory"

  public data class Data(
    val payments: Payments
  ) : n4.a1_2.a_2

  public data class Payments(
    val range: Range
  )

  /**
   * before mirrors the range's own before field and may be null, while data holds the listed
   * payment entries.
   */
  public data class Range(
    val before: String?,
    val data: List<Data1>
  )

  /**
   * __typename is requested next to the fragment spread, so each item carries its concrete schema
   * type name along with the PaymentHistoryFragment fields.
   */
  public data class Data1(
    val __typename: String,
    val paymentHistoryFragment: PaymentHistoryFragment
  )

  public companion object QueryText {
    /**
     * This getter has no backing field and returns one literal: the operation followed by every
     * fragment it reaches, from PaymentHistoryFragment down to PhotoFragment. status is fixed to
     * paid in the text rather than passed as a variable.
     */
    public val queryText: String
      get() =
        "query PaymentsHistory(\$wallet: ID!, \$paymentPayForInput: PaymentPayForInput!, \$beforeId: ID, \$limit: Int!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePhotoM: PhotoSize!) { payments(pay_for: \$paymentPayForInput, wallet: \$wallet, status: paid) { range(before: \$beforeId, limit: \$limit) { before data { __typename ...PaymentHistoryFragment } } } }  fragment CouponFragment on Coupon { id status amount coupon_product_pricing { id price_before_discount discount_percent price } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment IapProductMeldeTraOneTimeFragment on IapProductMeldeTraOneTime { id qualify_extend pricing { price } }  fragment IapProductMeldeTraSubscriptionFragment on IapProductMeldeTraSubscription { id qualify_extend pricing { price } }  fragment IapProductFragment on IapProduct { __typename id ... on IapProductMeldeTraOneTime { __typename ...IapProductMeldeTraOneTimeFragment } ... on IapProductMeldeTraSubscription { __typename ...IapProductMeldeTraSubscriptionFragment } }  fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }  fragment PaymentPayForFragment on PaymentPayFor { coupon { __typename ...CouponFragment } qualify_extend { id business { id name } page { __typename ...PageOnAccountFragment } iap_product { __typename ...IapProductFragment } subscription_prorate { day amount } } voucher_invoice { id cart { id amount items { price quantity voucher { __typename ...VoucherPropertiesFragment } } note } } invest_energy { id } }  fragment PaymentHistoryFragment on Payment { id amount status modified_time pay_for { __typename ...PaymentPayForFragment } net_balance }"

    private val executionOptions: n4.a_2<Data> =
        n4.b_2.d(PaymentsAdapter2, false)

    /**
     * Built once when the companion is initialised. The root key "data" is tied to QueryType.type
     * and given the selections from PaymentsQuery2.INSTANCE, and then c() is called on the result.
     */
    private val resolver: n4.r_2 = n4.r_2.a_2("data",
        QueryType.type).e(app.graphql2.PaymentsQuery2.INSTANCE.selections()).c()
  }
}
