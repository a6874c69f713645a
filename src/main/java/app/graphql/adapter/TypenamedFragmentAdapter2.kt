/*
 * Converts Data1 of InvestSecurityPageArticlesQuery, which pairs a __typename string with a
 * fragment that PostAdapter4 reads from the same JSON object. fromJson first scans for __typename,
 * rewinds, and lets PostAdapter4 parse the object from its start. toJson writes __typename and
 * then lets PostAdapter4 add its fields to the same object.
 */
package app.graphql.adapter

import app.feed12.PostAdapter4
import app.graphql3.InvestSecurityPageArticlesQuery.Data1
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenamedFragmentAdapter2 : Adapter<Data1> {
  private val RESPONSE_NAMES = listOf(
      "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Data1 {
    var _typename: String? = null
    loop@while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment fields are read from the same object again
    reader.rewind()

    // Without the rewind, PostAdapter4 would start where the __typename scan stopped instead of at
    // the object's first field, so the reader here must support rewinding.
    val _articlePreviewFragment = PostAdapter4.fromJson(reader, customScalarAdapters)

    return Data1(
        __typename = _typename ?: missingField(reader, "__typename"),
        articlePreviewFragment = _articlePreviewFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data1,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PostAdapter4.toJson(writer, customScalarAdapters, value.articlePreviewFragment)
  }
}
