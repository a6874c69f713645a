/*
 * Reads and writes NorteViaFragment.Articles, an object that carries only an Int count.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object CountAdapter2 : Resolver<NorteViaFragment.Articles> {
  private val RESPONSE_NAMES: List<String> = listOf("count")

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NorteViaFragment.Articles,
  ): Unit {
    writeCount(writer, customScalarAdapters, `value` as NorteViaFragment.Articles)
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NorteViaFragment.Articles {
    var count: Int? = null

    // The loop runs until selectName returns an index other than 0, and a repeated count
    // overwrites the earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // An object without count, such as {}, is reported to CoroutineFailures.fail instead of
    // producing Articles with no number.
    if (count == null) {
      CoroutineFailures.fail(reader, "count")
    }

    return NorteViaFragment.Articles(
      count = count
    )
  }

  public fun writeCount(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NorteViaFragment.Articles,
  ) {
    // Only the field is written; opening and closing the object is left to the caller.
    writer.name("count")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
  }
}
