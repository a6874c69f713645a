/*
 * Reads and writes the question reference of ArticleStatsFragment as a single string id; fromJson
 * ends in missingField when no id was read.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

/**
 * ArticleStatsFragment.Question carries only an id.
 */
object IdOnlyAdapter3 : Adapter<ArticleStatsFragment.Question> {

  /**
   * Index 0 is the only branch fromJson handles, so adding a name here also needs a new when
   * branch and a new constructor field.
   */
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): ArticleStatsFragment.Question {
    var id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (id == null) {
      missingField(reader, "id")
    }
    return ArticleStatsFragment.Question(
      id = id
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleStatsFragment.Question,
  ) {
    // Writes the id pair into the object the caller has open.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
