/*
 * Models the VoucherInvoiceCreate GraphQL mutation: a list of items plus an optional note. The
 * companion supplies the query text, the root field and the response resolver shared by all
 * instances. ItemsWithNoteWriter writes the variables. The reply is read into Data, a non-null
 * voucher_invoice_create holding an invoice id and a nullable Payment with its own id and status.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.graphql.adapter.ItemsWithNoteWriter
import app.graphql.adapter.VoucherInvoiceCreateDataAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.Columns
import app.schema.PaymentStatus

/**
 * The query declares items as a required list of VoucherPurchaseInput, while the Kotlin type only
 * says List<Any?>. note is wrapped in Optional2 and matches the nullable String variable.
 */
public class VoucherInvoiceCreateMutation(
  public val items: List<Any?>,
  public val note: Optional2<String?>,
) : ContextState {
  public override fun name(): String = "VoucherInvoiceCreate"

  public override fun operationId(): String = "77aa17af829d9d8b1ee46d1e7c235935be6df1055040b8667f1c7790e281156b"

  public override fun document(): String = Companion.document()

  public override fun rootField(): ResponseField = responseFields

  public override fun resolver(): Resolver<*> = selections

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Variable writing is delegated to ItemsWithNoteWriter, which receives this instance and the
    // withDefaults flag unchanged.
    ItemsWithNoteWriter.write(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * Kotlin List equality compares element by element in order, so the same items in a different
   * order give unequal mutations.
   */
  public override fun equals(other: Any?): Boolean = this === other || other is VoucherInvoiceCreateMutation && items == other.items && note == other.note

  public override fun hashCode(): Int {
    // The list hash also depends on element order, which keeps it consistent with equals.
    var result = items.hashCode()
    result = 31 * result + note.hashCode()
    return result
  }

  public override fun toString(): String = "VoucherInvoiceCreateMutation(items=$items, note=$note)"

  public data class Data(
    public val voucher_invoice_create: VoucherInvoiceCreateOne,
  ) : ContextState.Data {
    public override fun toString(): String = "Data(voucher_invoice_create=$voucher_invoice_create)"

    public override fun equals(other: Any?): Boolean = this === other || other is Data && voucher_invoice_create == other.voucher_invoice_create

    public override fun hashCode(): Int {
      return voucher_invoice_create.hashCode()
    }
  }

  public data class VoucherInvoiceCreateOne(
    public val id: String,
    public val payment: Payment?,
  ) {
    public override fun toString(): String = "Voucher_invoice_create(id=$id, payment=$payment)"

    public override fun equals(other: Any?): Boolean = this === other || other is VoucherInvoiceCreateOne && id == other.id && payment == other.payment

    public override fun hashCode(): Int {
      var result = id.hashCode()
      // A null payment contributes 0. For example, an id hash of 3 with no payment gives 31 * 3 +
      // 0 = 93.
      result = 31 * result + (payment?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * Payment holds only the two fields the document selects, id and status, and status is typed as
   * PaymentStatus.
   */
  public data class Payment(
    public val id: String,
    public val status: PaymentStatus,
  ) {
    public override fun toString(): String = "Payment(id=$id, status=$status)"

    public override fun equals(other: Any?): Boolean = this === other || other is Payment && id == other.id && status == other.status

    public override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + status.hashCode()
      return result
    }
  }

  public companion object {
    /**
     * Built once in the companion and shared by every instance through resolver().
     */
    private val selections: Resolver<*> = Adapters.obj(VoucherInvoiceCreateDataAdapter)

    /**
     * The root field is named "data" and typed with Columns.mutationType. Its selections come from
     * the same-named object in app.graphql2, written fully qualified to avoid clashing with this
     * class.
     */
    private val responseFields: ResponseField = ResponseField.Builder("data", Columns.mutationType).selections(app.graphql2.VoucherInvoiceCreateMutation.INSTANCE.selections).build()

    /**
     * This query uses no fragments. It selects id and payment { id status } directly, which is the
     * same shape as VoucherInvoiceCreateOne and Payment.
     */
    public fun document(): String = "mutation VoucherInvoiceCreate(\$items: [VoucherPurchaseInput!]!, \$note: String) { voucher_invoice_create(items: \$items, note: \$note) { id payment { id status } } }"
  }
}
