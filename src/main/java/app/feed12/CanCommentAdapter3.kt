/*
 * Converts the options object of an article reaction, whose one required key "can_comment" is a
 * Boolean, between JSON and ArticleReactionFragment.Options.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CanCommentAdapter3 : Resolver<ArticleReactionFragment.Options> {
  private val fieldNames = listOf("can_comment")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleReactionFragment.Options {
    var can_comment: Boolean? = null

    // Reads name/value pairs until selectName returns anything but 0. A repeated key keeps the
    // last value.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> can_comment = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        else ->  break
      }
    }

    // False is a real value and passes this check; only an absent key fails, with the name
    // "can_comment".
    if (can_comment == null) CoroutineFailures.fail(reader, "can_comment")

    return ArticleReactionFragment.Options(
      can_comment = can_comment
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleReactionFragment.Options,
  ) {
    // Only the name and value are written here; the enclosing object is begun and ended outside
    // this method.
    writer.name("can_comment")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.can_comment)
  }
}
