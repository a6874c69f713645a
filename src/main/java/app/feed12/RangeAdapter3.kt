/*
 * Maps ArticlePreviewFragment.Categories to and from an object whose single required key, range,
 * holds a nested object that DataAdapter4 reads and writes. fromJson throws through missingField
 * when range is absent.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object RangeAdapter3 : Adapter<ArticlePreviewFragment.Categories> {
  private val RESPONSE_NAMES = listOf("range")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticlePreviewFragment.Categories,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlePreviewFragment.Categories {
    var range: ArticlePreviewFragment.Range? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      // obj() opens and closes the nested object's braces around DataAdapter4's fields. No
      // nullable() is applied, so range is never set to null here.
      range = DataAdapter4.obj().fromJson(reader, customScalarAdapters)
    }
    if (range == null) {
      missingField(reader, "range")
    }
    return ArticlePreviewFragment.Categories(
        range = range
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticlePreviewFragment.Categories,
  ) {
    writer.name("range")
    // The same obj() wrapper is used for writing, so the output nests range as its own object.
    DataAdapter4.obj().toJson(writer, customScalarAdapters, value.range)
  }
}
