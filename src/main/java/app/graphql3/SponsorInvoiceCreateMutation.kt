/*
 * Describes the SponsorInvoiceCreate GraphQL mutation, which takes no variables and reads back the
 * created invoice's id along with its payment's id and status. The ContextState methods hand out
 * the companion's mutation text, fixed operation id, shared adapter and field tree. adapter()
 * parses the reply into Data, then SponsorInvoiceCreate, then Payment.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.graphql.adapter.SponsorInvoiceCreateAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.Columns
import app.schema.PaymentStatus

/**
 * Has no state, so any two instances of this exact class are interchangeable and compare equal.
 */
public class SponsorInvoiceCreateMutation : ContextState {
  public override fun document(): String = DOCUMENT

  public override fun name(): String = "SponsorInvoiceCreate"

  public override fun id(): String = OPERATION_ID

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // This mutation has no variables to write.
  }

  public override fun adapter(): Resolver<Data> =
      adapter

  public override fun responseFields(): ResponseField = responseFields

  /**
   * Compares runtime classes rather than fields because there are no fields, so null or any other
   * class is unequal.
   */
  public override fun equals(other: Any?): Boolean =
      other != null && other::class == SponsorInvoiceCreateMutation::class

  /**
   * Every instance hashes to the class object's hash, which stays consistent with equals.
   */
  public override fun hashCode(): Int = SponsorInvoiceCreateMutation::class.hashCode()

  /**
   * sponsorInvoiceCreate is nullable, so a reply may carry no invoice, and in that case the hash
   * is 0.
   */
  public data class Data(
    public val sponsorInvoiceCreate: SponsorInvoiceCreate?,
  ) : ContextState.Key {
    public override fun toString(): String = "Data(sponsor_invoice_create=$sponsorInvoiceCreate)"

    public override fun hashCode(): Int = (sponsorInvoiceCreate?.hashCode()) ?: 0

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return other.sponsorInvoiceCreate == sponsorInvoiceCreate
    }
  }

  /**
   * Named after the field the mutation aliases as sponsor_invoice_create. id is required while
   * payment may be null.
   */
  public data class SponsorInvoiceCreate(
    public val id: String,
    public val payment: Payment?,
  ) {
    public override fun toString(): String = "Sponsor_invoice_create(id=$id, payment=$payment)"

    /**
     * A null payment contributes 0, so in that case result = 31 * id.hashCode() + 0.
     */
    public override fun hashCode(): Int {
      var __result = id.hashCode()
      __result = 31 * __result + (payment?.hashCode() ?: 0)
      return __result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SponsorInvoiceCreate) return false
      return other.id == id && other.payment == payment
    }
  }

  public data class Payment(
    public val id: String,
    public val status: PaymentStatus,
  ) {
    public override fun toString(): String = "Payment(id=$id, status=$status)"

    public override fun hashCode(): Int {
      var __result = id.hashCode()
      __result = 31 * __result + status.hashCode()
      return __result
    }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Payment) return false
      return other.id == id && other.status == status
    }
  }

  public companion object {
    private const val OPERATION_ID: String =
        "8a7d311fd37c9f126c1bf8800ed0d2b328e3b81c70b397c4650d2f2054d09a0c"

    /**
     * The alias sponsor_invoice_create renames p_sponsor_invoice_create, so the reply carries the
     * invoice under the aliased name.
     */
    public val DOCUMENT: String
      get() =
        "mutation SponsorInvoiceCreate { sponsor_invoice_create: p_sponsor_invoice_create { id payment { id status } } }"

    private val adapter: Resolver<Data> =
        Adapters.obj(SponsorInvoiceCreateAdapter)

    /**
     * The selections come from the same-named class in app.graphql2, written with its full package
     * because the plain name here would resolve to this class. The root field is data of
     * Columns.mutationType.
     */
    private val responseFields: ResponseField =
        ResponseField.ResponseFieldBuilder("data", Columns.mutationType)
            .selections(selections = app.graphql2.SponsorInvoiceCreateMutation.instance.sponsorInvoiceSelections)
            .build()
  }
}
