/*
 * Converts a sponsor purchase object between JSON and SponsorInvoiceItemFragment.Sponsor_purchase.
 * resolve walks the object's names once, filling four locals, then builds the value. write emits
 * the same four fields in the same order. The nested cta and sponsor objects go to
 * TypedEdgeAdapter and SlotAdapter, each behind a nullable wrapper, so either may be null in both
 * directions.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedCardAdapter : Resolver<SponsorInvoiceItemFragment.Sponsor_purchase> {
  /**
   * Each name's position here is the index selectName returns, so the when branches in resolve
   * depend on this order; reordering or adding a name means renumbering them.
   */
  private val RESPONSE_NAMES =
      AbstractQueueBase.listOfArray(*arrayOf("id",
          "title",
          "cta",
          "sponsor",
      ))

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) :
      SponsorInvoiceItemFragment.Sponsor_purchase {
    var id: String? = null
    var title: String? = null
    var cta: SponsorInvoiceItemFragment.Cta? = null
    var sponsor: SponsorInvoiceItemFragment.Sponsor? = null
    // Loops until selectName reports no further listed name; a field that appears twice just
    // overwrites the earlier local.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> title = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> cta =
            Adapters.nullable(
              Adapters.obj(
                TypedEdgeAdapter,
                true
              )
            ).resolve(reader, customScalarAdapters)
        3 -> sponsor =
            Adapters.nullable(
              Adapters.obj(
                SlotAdapter
              )
            ).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id and title are required: a missing one goes to CoroutineFailures.fail with its field
    // name, while an absent cta or sponsor stays null.
    return SponsorInvoiceItemFragment.Sponsor_purchase(
          id = id ?: CoroutineFailures.fail(reader, "id"),
          title = title ?: CoroutineFailures.fail(reader, "title"),
          cta = cta,
          sponsor = sponsor
        )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorInvoiceItemFragment.Sponsor_purchase) = write(writer, customScalarAdapters, value)
  /**
   * Writes only the four name/value pairs, with no object begin or end here; each apply block
   * ignores its receiver and merely runs in sequence, keeping every name directly before its
   * value.
   */
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorInvoiceItemFragment.Sponsor_purchase,
  ) {
    writer.name("id")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.id)
      .apply { writer.name("title") }
      .apply { Adapters.StringAdapter.write(writer, customScalarAdapters, value.title) }
      .apply { writer.name("cta") }
      .apply {
        Adapters.nullable(
          Adapters.obj(
            TypedEdgeAdapter,
            true
          )
        ).write(writer, customScalarAdapters, value.cta)
      }
      .apply { writer.name("sponsor") }
      .apply {
        Adapters.nullable(
          Adapters.obj(
            SlotAdapter
          )
        ).write(writer, customScalarAdapters, value.sponsor)
      }
  }
}
