/*
 * Describes a GraphQL query that fetches one page of sponsor invoice items for a payment by
 * walking payment, pay_for, sponsor_invoice, items and range. The interface methods return the
 * companion's shared adapter, operation id, name, document and response field. d lets
 * PaginationInputAdapter write id, beforeId and limit from this instance. The response classes
 * mirror that nesting level by level and end in a list of Node values, each carrying a __typename
 * and a SponsorInvoiceItemFragment. Equality and hashing of the query cover all three constructor
 * values.
 */
package app.graphql3

import app.feed12.SponsorInvoiceItemFragment
import app.graphql.adapter.PaginationInputAdapter
import app.graphql.adapter.PaymentFieldAdapter
import app.graphql2.PaymentQuery as PaymentDetailQuerySelections
import app.schema.FieldKeys
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r_2
import app.coroutine.context.y0_2
import r4.h_2

public class PaymentDetailQuery(
  public val id: String,
  public val beforeId: y0_2<String?>,
  public val limit: Int,
) : a1_2<PaymentDetailQuery.PaymentData> {
  override fun a(): a_2<PaymentData> = PaymentDetailQuery.adapter

  override fun b(): String = OPERATION_ID

  override fun name(): String = "PaymentDetail"

  override fun c(): String = OPERATION_DOCUMENT

  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaultValues: Boolean,
  ) {
    // The writer reads id, beforeId and limit from this instance. beforeId holds a nullable
    // String, matching the optional ID variable, while limit is always written as the required
    // Int.
    PaginationInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): r_2 = PaymentDetailQuery.responseField

  override fun toString(): String =
      "PaymentDetailQuery(id=$id, beforeId=$beforeId, limit=$limit)"

  /**
   * limit is added as its own Int value, without a hashCode call. For example, an id hash of 1, a
   * beforeId hash of 2 and a limit of 20 give 31+2=33, then 1023+20=1043.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + beforeId.hashCode()
    result = 31 * result + limit
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PaymentDetailQuery) return false

    if (id != other.id) return false
    if (beforeId != other.beforeId) return false
    if (limit != other.limit) return false
    return true
  }

  /**
   * payment may be null, and hashCode gives 0 in that case.
   */
  public data class PaymentData(
    public val payment: Payment?,
  ) : a1_2.a_2 {
    override fun toString(): String = "Data(payment=$payment)"

    override fun hashCode(): Int = payment?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PaymentData) return false

      if (payment != other.payment) return false
      return true
    }
  }

  /**
   * pay_for is nullable, so callers must pass three nullable levels (payment, pay_for and
   * sponsor_invoice) before they reach items.
   */
  public data class Payment(
    public val payFor: PayFor?,
  ) {
    override fun toString(): String = "Payment(pay_for=$payFor)"

    override fun hashCode(): Int = payFor?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Payment) return false

      if (payFor != other.payFor) return false
      return true
    }
  }

  /**
   * sponsor_invoice is the last nullable level. Below it, items and range are always present.
   */
  public data class PayFor(
    public val sponsorInvoice: SponsorInvoice?,
  ) {
    override fun toString(): String = "Pay_for(sponsor_invoice=$sponsorInvoice)"

    override fun hashCode(): Int = sponsorInvoice?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PayFor) return false

      if (sponsorInvoice != other.sponsorInvoice) return false
      return true
    }
  }

  /**
   * items is non-null and wraps only the paginated range selection.
   */
  public data class SponsorInvoice(
    public val items: Items,
  ) {
    override fun toString(): String = "Sponsor_invoice(items=$items)"

    override fun hashCode(): Int = items.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SponsorInvoice) return false

      if (items != other.items) return false
      return true
    }
  }

  public data class Items(
    public val range: Range,
  ) {
    override fun toString(): String = "Items(range=$range)"

    override fun hashCode(): Int = range.hashCode()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Items) return false

      if (range != other.range) return false
      return true
    }
  }

  /**
   * before mirrors the range's before field and may be null. data is a non-null list that may be
   * empty. hashCode treats a null before as 0 before mixing in the list hash.
   */
  public data class Range(
    public val before: String?,
    public val `data`: List<Node>,
  ) {
    override fun toString(): String = "Range(before=$before, data=$data)"

    override fun hashCode(): Int {
      var result = before?.hashCode() ?: 0
      result = 31 * result + data.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Range) return false

      if (before != other.before) return false
      if (data != other.`data`) return false
      return true
    }
  }

  /**
   * Each entry keeps __typename alongside the fragment model, because the document spreads
   * SponsorInvoiceItemFragment under data.
   */
  public data class Node(
    public val typename: String,
    public val sponsorInvoiceItemFragment: SponsorInvoiceItemFragment,
  ) {
    override fun toString(): String = "Data1(__typename=$typename, sponsorInvoiceItemFragment=$sponsorInvoiceItemFragment)"

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + sponsorInvoiceItemFragment.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Node) return false

      if (typename != other.typename) return false
      if (sponsorInvoiceItemFragment != other.sponsorInvoiceItemFragment) return false
      return true
    }
  }

  public companion object {
    private val OPERATION_ID: String =
        "f201580a6207d7af029f657aea82da982ddbedea76f01c87f4037f6d2b3b3535"

    /**
     * beforeId maps to the nullable ID variable and limit to the required Int, and both are passed
     * to range. StatSponsorClickFragment and SponsorPurchaseCtaFragment are included because
     * SponsorInvoiceItemFragment spreads them, and every spread fragment has to be defined in the
     * same document.
     */
    public val OPERATION_DOCUMENT: String =
        "query PaymentDetail(\$id: ID!, \$beforeId: ID, \$limit: Int!) { payment(id: \$id) { pay_for { sponsor_invoice { items { range(before: \$beforeId, limit: \$limit) { before data { __typename ...SponsorInvoiceItemFragment } } } } } } }  fragment StatSponsorClickFragment on StatSponsorClick { bookmark comment diamond follow link others photo profile reaction share }  fragment SponsorPurchaseCtaFragment on SponsorPurchaseCta { action content }  fragment SponsorInvoiceItemFragment on SponsorInvoiceItem { id amount created_time stat_sponsor { impression click { __typename ...StatSponsorClickFragment } } sponsor_purchase { id title cta { __typename ...SponsorPurchaseCtaFragment } sponsor { id slots format } } }"

    private val adapter: a_2<PaymentData> = PaymentFieldAdapter.d()

    /**
     * Unlike the other operations, this takes its selections from the rootSelections member of the
     * aliased PaymentQuery and pairs them with the query root type.
     */
    private val responseField: r_2 =
        r_2.a_2("data", FieldKeys.queryType)
        .e(PaymentDetailQuerySelections.INSTANCE.rootSelections)
        .c()
  }
}
