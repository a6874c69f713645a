/*
 * Maps a subscribe object, made of an id and a schema enum action, to
 * QuestionAuthorFragment.Subscribe and back. resolve fills the two locals by the index that
 * selectName returns, reports each one still null through CoroutineFailures.fail, and then builds
 * the value. accept writes id before action.
 */
package app.feed12

import app.adapter2.QuestionSubscribeActionAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.QuestionSubscribeAction
import app.util.AbstractQueueBase

object ArticleActionAdapter : Resolver<QuestionAuthorFragment.Subscribe> {
  /**
   * Index 0 is id and index 1 is action, matching the when branches below.
   */
  private val RESPONSE_NAMES: List<String> = AbstractQueueBase.of("id", "action")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionAuthorFragment.Subscribe {
    var id: String? = null
    var action: QuestionSubscribeAction? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        // action is a schema enum, so it is read and written through QuestionSubscribeActionAdapter rather than a
        // string adapter.
        1 -> action = QuestionSubscribeActionAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both checks run before the constructor, so a response that lacks either key is reported by
    // its JSON name.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if (action == null) {
      CoroutineFailures.fail(reader, "action")
    }
    return QuestionAuthorFragment.Subscribe(id, action)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionAuthorFragment.Subscribe) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("action")
    QuestionSubscribeActionAdapter.accept(writer, customScalarAdapters, value.action)
  }
}
