/*
 * Converts a JSON object holding a reaction count to and from
 * SeriesTeaserReactionFragment.Reactions. resolve reads names until one other than "count" comes
 * up and reports a missing count before building the result, while accept hands off to writeValue,
 * which emits the single "count" field.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountAdapter8 : Resolver<SeriesTeaserReactionFragment.Reactions> {
  private val FIELD_NAMES: List<String> = AbstractQueueBase.listOf("count")

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesTeaserReactionFragment.Reactions {
    var count: Int? = null

    // Index 0 is "count", its position in FIELD_NAMES; any other index, including one for a name
    // not in the list, ends the loop.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // count is still null here only if the object never held a "count" key, and that case goes to
    // CoroutineFailures.fail before Reactions is built.
    if (count == null) {
      CoroutineFailures.fail(reader, "count")
    }

    return SeriesTeaserReactionFragment.Reactions(
      count = count
    )
  }

  public override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SeriesTeaserReactionFragment.Reactions) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SeriesTeaserReactionFragment.Reactions) {
    writer.name("count")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
  }
}
