/*
 * Converts a JSON object with one required range field to and from
 * QuestionAuthorFragment.Article_categories, using ItemsDataAdapter2 through obj for the nested
 * range in both directions. resolve reads until selectName returns anything other than index 0.
 */
package app.feed12

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QueryRangeAdapter : Resolver<QuestionAuthorFragment.Article_categories> {
  private val RESPONSE_NAMES = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionAuthorFragment.Article_categories {
    var range: QuestionAuthorFragment.Range? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range = obj(ItemsDataAdapter2).resolve(reader = reader, customScalarAdapters = customScalarAdapters)
        else -> break
      }
    }
    // fail returns Nothing, so a response without range stops here, and range is non-null when
    // passed to the constructor.
    range ?: CoroutineFailures.fail(reader, "range")

    return QuestionAuthorFragment.Article_categories(
        range = range
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionAuthorFragment.Article_categories) {
    writer.name("range")
    obj(ItemsDataAdapter2).accept(writer, customScalarAdapters, value.range)
  }
}
