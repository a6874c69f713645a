/*
 * Produces SponsorPurchaseStatSponsorFragment.Click from __typename plus a
 * NotificationCountsAdapter pass over the same object, and writes both back in that order. Reading
 * needs the scan, then a rewind, then the fragment pass; the typename check comes last.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object WrappedFragmentAdapter :
    Resolver<SponsorPurchaseStatSponsorFragment.Click> {
  /**
   * Only __typename is scanned directly; every other field is left for the fragment pass.
   */
  private val fieldNames = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorPurchaseStatSponsorFragment.Click {
    var typename: String? = null

    while(true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.rewind()
    // Parses the click fragment from the rewound object. This happens for any typename, since
    // nothing guards this pass.
    val _click = NotificationCountsAdapter.resolve(reader, customScalarAdapters)

    // A null typename goes to CoroutineFailures.fail with the field name, after the fragment has
    // been parsed.
    typename = typename ?: CoroutineFailures.fail(reader, "__typename")

    return SponsorPurchaseStatSponsorFragment.Click(
      typename = typename,
      statSponsorClickFragment = _click,
      )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: SponsorPurchaseStatSponsorFragment.Click) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
    // The fragment adapter adds its fields to the same object, right after __typename.
    NotificationCountsAdapter.toJson(writer, customScalarAdapters, value.statSponsorClickFragment)
  }
}
