/*
 * Converts SponsorPurchaseTarget.ArticleCategories, a wrapper with a single range field, to and
 * from JSON. The range value is delegated to ItemsDataAdapter wrapped by Adapters.nullable.
 * resolve scans keys until selectName returns something other than 0 and then requires range to
 * have been set; accept forwards to write.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeAdapter21 : Resolver<SponsorPurchaseTarget.ArticleCategories> {  // range
  private val RESPONSE_KEYS: List<String> = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SponsorPurchaseTarget.ArticleCategories {
    var range: SponsorPurchaseTarget.Range? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        /* range */ 0 -> range =
            Adapters.nullable(ItemsDataAdapter, false).resolve(reader, customScalarAdapters) as
            SponsorPurchaseTarget.Range
        else -> break
      }
    }
    // When no range key was read, CoroutineFailures.fail is called with the field name instead of
    // building the result.
    if (range == null) CoroutineFailures.fail(reader, "range")
    return SponsorPurchaseTarget.ArticleCategories(range = range)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorPurchaseTarget.ArticleCategories,
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorPurchaseTarget.ArticleCategories,
  ) {
    // Only the name and value are emitted; the enclosing object is opened and closed by the
    // caller.
    writer.name("range")
    Adapters.nullable(ItemsDataAdapter, false).accept(writer, customScalarAdapters, value.range)
  }
}
