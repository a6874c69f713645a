/*
 * Maps a Range object to and from JSON; the object holds a required "data" list of page category
 * nodes. Each list element is parsed in buffered form by TypenameFragmentAdapter8, and the list as
 * a whole must be present.
 */
package app.graphql.adapter

import app.graphql3.PageCategoriesQuery.PageCategoryNode
import app.graphql3.PageCategoriesQuery.Range
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object DataFieldAdapter : Adapter<Range> {
  private val RESPONSE_NAMES = listOf(
      "data",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Range {
    var data: List<PageCategoryNode>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // list() reads the JSON array element by element, and obj(true) buffers each element so
        // its adapter can rewind. Neither the list nor its elements has a nullable() wrapper.
        0 -> data = TypenameFragmentAdapter8.obj(true).list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // An empty array still counts as present and gives an empty list; only an absent key reaches
    // missingField, which throws.
    val _data = data ?: missingField(reader, "data")
    return Range(
        data = _data,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Range) {
    writer.name("data")
    TypenameFragmentAdapter8.obj(true).list()
        .toJson(writer, customScalarAdapters, value.data)
  }
}
