/*
 * Maps ArticleContentFragment.Range to and from an object holding one required array, data.
 * obj(true) buffers each element, and TypedLinkAdapter2 reads or writes it. An absent data key
 * makes fromJson throw through missingField, while an empty array gives an empty list.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object DataListAdapter4 : Adapter<ArticleContentFragment.Range> {
  private val RESPONSE_NAMES = listOf("data")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleContentFragment.Range) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleContentFragment.Range {
    var data: List<ArticleContentFragment.Data>? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      data = TypedLinkAdapter2.obj(true).list().fromJson(reader, customScalarAdapters)
    }
    if (data == null) {
      missingField(reader, "data")
    }
    return ArticleContentFragment.Range(
        data = data
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleContentFragment.Range,
  ) {
    writer.name("data")
    // Elements are written in list order, each through TypedLinkAdapter2 wrapped by the same
    // obj(true) and list() chain used for reading.
    TypedLinkAdapter2.obj(true).list().toJson(writer, customScalarAdapters,
        value.data)
  }
}
