/*
 * Maps the options object of an article comment to and from CommentArticleFragment.Options; the
 * object's only field is an optional hidden flag.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object HiddenAdapter : Adapter<CommentArticleFragment.Options> {
  private val RESPONSE_NAMES = listOf("hidden")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CommentArticleFragment.Options {
    var hidden: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> hidden = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // hidden is never checked with missingField, so an absent key and an explicit JSON null both
    // leave it null.
    return CommentArticleFragment.Options(
        hidden = hidden
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CommentArticleFragment.Options
  ) {
    // The key is written even when hidden is null, so NullableBooleanAdapter emits an explicit
    // null instead of leaving the field out.
    writer.name("hidden")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hidden)
  }
}
