/*
 * Maps the id, status and title fields of a JSON object into ArticleMultiColumnFragment.Question
 * and writes them back in that same order. resolve fills one nullable local per field as
 * selectName reports its index. It then rejects the object through CoroutineFailures.fail if any
 * local is still null, so the constructor only sees non-null values.
 */
package app.feed12

import app.adapter2.QuestionStatusAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.QuestionStatus

/**
 * Reads and writes ArticleMultiColumnFragment.Question, whose id, status and title are all
 * required.
 */
object ItemAdapter3 : Resolver<ArticleMultiColumnFragment.Question> {
  /**
   * List position is the index selectName returns: 0 is id, 1 is status, 2 is title, so reordering
   * the list requires reordering the when branches.
   */
  private val RESPONSE_NAMES = listOf("id", "status", "title")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleMultiColumnFragment.Question {
    var id: String? = null
    var status: QuestionStatus? = null
    var title: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        // status goes through QuestionStatusAdapter to become a QuestionStatus, not a plain string.
        1 -> status = QuestionStatusAdapter.resolve(reader, customScalarAdapters)
        2 -> title = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Checked in list order, and fail never returns, so an object missing both status and title is
    // reported as missing status.
    id ?: CoroutineFailures.fail(reader, "id")
    status ?: CoroutineFailures.fail(reader, "status")
    title ?: CoroutineFailures.fail(reader, "title")

    return ArticleMultiColumnFragment.Question(
        id = id,
        status = status,
        title = title
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleMultiColumnFragment.Question) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("status")
    QuestionStatusAdapter.accept(writer, customScalarAdapters, value.status)
    writer.name("title")
    StringAdapter.accept(writer, customScalarAdapters, value.title)
  }
}
