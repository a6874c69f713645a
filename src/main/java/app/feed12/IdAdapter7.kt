/*
 * Converts a JSON object with one required id string to and from
 * ArticleSearchPostViewFragment.Question. resolve reads until selectName returns anything but
 * index 0, and accept writes the id name followed by its string value.
 */
package app.feed12

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter7 : Resolver<ArticleSearchPostViewFragment.Question> {
  private val RESPONSE_NAMES = listOf("id")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSearchPostViewFragment.Question {
    var id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Because fail returns Nothing, an object lacking id stops parsing here instead of building a
    // Question with a null id.
    id ?: CoroutineFailures.fail(reader, "id")

    return ArticleSearchPostViewFragment.Question(
        id = id
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSearchPostViewFragment.Question) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
  }
}
