package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

/**
 * Question2 carries only an id.
 */
object IdOnlyAdapter3 : Adapter<ArticleAttachmentFragment.Question2> {

  /**
   * With a single entry, selectName yields 0 only for "id".
   */
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ArticleAttachmentFragment.Question2 {
    var id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An empty string is kept; only an id never set by the loop goes to missingField.
    if (id == null) {
      missingField(reader, "id")
    }
    return ArticleAttachmentFragment.Question2(
      id = id
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleAttachmentFragment.Question2,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
