package app.feed12

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.Resolver
import json.JsonReader
import json.JsonWriter

object ParagraphCommentsAdapter : Resolver<ParagraphFragment.ParagraphComments> {
  private val RESPONSE_NAMES = listOf("count_total")

  /**
   * The JSON key count_total maps to count_total. It is required, and the failure uses the JSON
   * name.
   */
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParagraphFragment.ParagraphComments {
    var count_total: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> count_total = IntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    return ParagraphFragment.ParagraphComments(
      count_total = count_total ?: CoroutineFailures.fail(reader, "count_total")
    )
  }

  /**
   * Writes the single count_total key through IntAdapter.
   */
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParagraphFragment.ParagraphComments) {
    writer.name("count_total")
    IntAdapter.accept(writer, customScalarAdapters, value.count_total)
  }
}
