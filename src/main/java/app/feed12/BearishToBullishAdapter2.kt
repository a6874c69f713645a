/*
 * Reads and writes Asset.Sentiment through the Resolver interface, whose resolve and accept just
 * call read and write. Reading matches the object's keys against RESPONSE_NAMES and keeps the
 * Double from DoubleAdapter, and it checks for a missing value only after the loop ends. Writing
 * emits the same single key followed by the number.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps an object with one required "bearish_to_bullish" number to
 * Asset.Sentiment.
 */
object BearishToBullishAdapter2 : Resolver<Asset.Sentiment> {
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Asset.Sentiment {
    var bearish_to_bullish: Double? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A repeated bearish_to_bullish key overwrites the earlier value, so the last one read is
        // kept.
        0 -> bearish_to_bullish = Adapters.DoubleAdapter.resolve(reader, customScalarAdapters) as Double?
        else -> break
      }
    }
    // The null check passes the JSON key, not a Kotlin property name, to the failure it reports.
    if (bearish_to_bullish == null) {
      CoroutineFailures.fail(reader, "bearish_to_bullish")
    }
    return Asset.Sentiment(
      bearish_to_bullish
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Asset.Sentiment
  ) {
    writer.name("bearish_to_bullish")
    Adapters.DoubleAdapter.accept(writer, customScalarAdapters, value.bearish_to_bullish)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Asset.Sentiment = read(reader, customScalarAdapters)

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Asset.Sentiment) =
      write(writer, customScalarAdapters, value as Asset.Sentiment)

  private val RESPONSE_NAMES: List<String> = listOf<String>("bearish_to_bullish")
}
