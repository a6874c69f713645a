/*
 * Describes one GraphQL read of a sponsor invoice by id, with three photo-size variables that
 * choose the image sizes the server returns. The query text comes from QueryDocument. The
 * variables are written through InvoiceInputAdapter, and the response is decoded by the adapter
 * built in the companion object. The result is a Data that may hold one SponsorInvoice, which
 * pairs the __typename with a SponsorInvoiceFragment. The document, adapter and response fields
 * are created once in the companion object and shared by every instance, so the per-request state
 * is only the four constructor values.
 */
package app.graphql3

import app.graphql.adapter.InvoiceInputAdapter
import app.graphql.adapter.SponsorInvoiceAdapter
import app.feed12.SponsorInvoiceFragment
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r_2
import r4.h_2
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.graphql2.SponsorInvoiceSelections

/**
 * As a data class, two instances with the same invoice id and the same three sizes are equal and
 * hash the same.
 */
data class SponsorInvoiceQuery(
  val invoiceId: String,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizePhotoM: PhotoSize,
) : a1_2<SponsorInvoiceQuery.Data> {

  /**
   * Returns the same constant literal on every call, taken from the single QueryDocument in the
   * companion object.
   */
  override fun c(): String = queryDocument.queryText()
  override fun a(): a_2<Data> = adapter
  override fun name(): String = "SponsorInvoice"
  // Hash identifying the operation document
  override fun b(): String = "8e2a3bd9f276233bcc1c0a16b78b66f0a3aebf9b1431c8b2a07ffc0a26fc3fc5"

  /**
   * Passes this whole instance, with its id and sizes, to InvoiceInputAdapter together with the
   * writer, the custom scalar adapters and the withDefaults flag.
   */
  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaults: Boolean
  ) = InvoiceInputAdapter.write(writer, this, customScalarAdapters, withDefaults)

  override fun e(): r_2 = responseFields

  class QueryDocument {
    /**
     * Each ${'$'} emits a literal dollar sign, so $invoiceId and the size names reach the server
     * instead of being read as Kotlin templates. sizeProfilePhotoS sets both the page profile
     * photo sizeS and the voucher merchant logo sizeS. sizeProfilePhotoM sets only the page
     * profile photo sizeM. sizePhotoM sets only the voucher cover sizeCoverM.
     */
    fun queryText(): String = """query SponsorInvoice(${'$'}invoiceId: ID!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!) { sponsor_invoice(id: ${'$'}invoiceId) { __typename ...SponsorInvoiceFragment } }  fragment CouponFragment on Coupon { id status amount coupon_product_pricing { id price_before_discount discount_percent price } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment IapProductMeldeTraOneTimeFragment on IapProductMeldeTraOneTime { id qualify_extend pricing { price } }  fragment IapProductMeldeTraSubscriptionFragment on IapProductMeldeTraSubscription { id qualify_extend pricing { price } }  fragment IapProductFragment on IapProduct { __typename id ... on IapProductMeldeTraOneTime { __typename ...IapProductMeldeTraOneTimeFragment } ... on IapProductMeldeTraSubscription { __typename ...IapProductMeldeTraSubscriptionFragment } }  fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }  fragment PaymentPayForFragment on PaymentPayFor { coupon { __typename ...CouponFragment } qualify_extend { id business { id name } page { __typename ...PageOnAccountFragment } iap_product { __typename ...IapProductFragment } subscription_prorate { day amount } } voucher_invoice { id cart { id amount items { price quantity voucher { __typename ...VoucherPropertiesFragment } } note } } invest_energy { id } }  fragment PaymentFragment on Payment { id amount status modified_time deduct_from { coupon { amount } } pay_for { __typename ...PaymentPayForFragment } receive_from { solvilix { charge { card { issuer last_digits } } } promptpay { txnId value expired_time } } net_balance }  fragment SponsorInvoiceFragment on SponsorInvoice { id status amount created_time payment { __typename ...PaymentFragment } }"""
  }

  /**
   * A plain class, so equality and hashing come only from the hand-written methods below, which
   * compare the one nullable sponsorInvoice.
   */
  class Data(
    val sponsorInvoice: SponsorInvoice?
  ) : a1_2.a_2 {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (sponsorInvoice != other.sponsorInvoice) return false
      return true
    }

    /**
     * A null sponsorInvoice hashes to 0 through Kotlin's nullable hashCode extension, so no null
     * check is needed.
     */
    override fun hashCode(): Int = sponsorInvoice.hashCode()

    override fun toString(): String = "Data(sponsorInvoice=$sponsorInvoice)"
  }

  /**
   * __typename is kept beside the fragment, and equals, hashCode and toString all cover both
   * fields.
   */
  class SponsorInvoice(
    val __typename: String,
    val fragment: SponsorInvoiceFragment
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SponsorInvoice) return false
      if (__typename != other.__typename) return false
      if (fragment != other.fragment) return false
      return true
    }

    /**
     * Uses the usual 31-multiplier mix over the same two fields that equals compares, so equal
     * objects always hash equal.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + fragment.hashCode()
      return result
    }

    override fun toString(): String = "SponsorInvoice(__typename=${__typename}, fragment=$fragment)"
  }

  /**
   * These values are built once, when the companion object is initialised, and then reused by
   * every query instance.
   */
  companion object {
    private val queryDocument = QueryDocument()
    // Object adapter for the response data, with default (non-buffered) mode
    private val adapter: a_2<Data> = b_2.d(SponsorInvoiceAdapter, false, 1, null)
    /**
     * Built under the name "data" with FieldKeys.queryType and the query selections taken from
     * SponsorInvoiceSelections.
     */
    private val responseFields = r_2.a_2("data", FieldKeys.queryType)
      .e(SponsorInvoiceSelections.INSTANCE.querySelections)
      .c()
  }
}
