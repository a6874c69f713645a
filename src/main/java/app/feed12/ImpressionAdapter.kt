/*
 * Reads and writes the single impression field of InvestSecurityFragment.Month_stat. resolve
 * collects the nullable count from the current JSON object and builds the value from it. accept
 * writes the value back under the same key with the same adapter.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object ImpressionAdapter : Resolver<InvestSecurityFragment.Month_stat> {
  private val IMPRESSION_NAMES = AbstractQueueBase.listOf("impression")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InvestSecurityFragment.Month_stat {
    var impression: Int? = null
    // Index 0 is the only key that matches. Any other selectName result ends the loop. A missing
    // key leaves impression null, which this type accepts.
    loop@	while (true) {
      when (reader.selectName(IMPRESSION_NAMES)) {
        0 -> impression = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return InvestSecurityFragment.Month_stat(impression = impression)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InvestSecurityFragment.Month_stat,
  ) {
    writer.name("impression")
    Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.impression)
  }
}
