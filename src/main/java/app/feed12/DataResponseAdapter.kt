/*
 * Converts ArticleFragment.Range to and from an object whose single required key, data, holds an
 * array of ArticleFragment.Data. fromJson loops on selectName until it returns something other
 * than 0. It then throws through missingField if data never appeared. writeValue emits the same
 * key with the same element adapter chain.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object DataResponseAdapter : Adapter<ArticleFragment.Range> {
  private val RESPONSE_NAMES = listOf("data")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleFragment.Range,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleFragment.Range {
    var data: List<ArticleFragment.Data>? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      // Each array element is buffered by obj(true) and then read by TypedFragmentAdapter18 into an
      // ArticleFragment.Data.
      data = TypedFragmentAdapter18.obj(true).list().fromJson(reader,
          customScalarAdapters)
    }
    // The check runs after the loop, so a data key that follows unknown keys is still found before
    // presence is judged.
    if (data == null) {
      missingField(reader, "data")
    }
    return ArticleFragment.Range(
        data = data
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleFragment.Range,
  ) {
    // Only the data pair is written; the enclosing object's begin and end belong to the caller.
    writer.name("data")
    TypedFragmentAdapter18.obj(true).list().toJson(writer, customScalarAdapters,
        value.data)
  }
}
