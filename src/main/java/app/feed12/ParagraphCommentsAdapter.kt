package app.feed12

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ParagraphCommentsAdapter : Resolver<Block2.ParagraphComments> {
  private val RESPONSE_NAMES = listOf("count_total")

  /**
   * The JSON key countTotal maps to countTotal. It is required, and the failure uses the JSON
   * name.
   */
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Block2.ParagraphComments {
    var countTotal: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> countTotal = IntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    return Block2.ParagraphComments(
      countTotal = countTotal ?: CoroutineFailures.fail(reader, "count_total")
    )
  }

  /**
   * Writes the single countTotal key through IntAdapter.
   */
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Block2.ParagraphComments) {
    writer.name("count_total")
    IntAdapter.accept(writer, customScalarAdapters, value.countTotal)
  }
}
