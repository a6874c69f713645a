package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CreatorAdapter3 : Adapter<ArticleFragmentAlt> {
  private val RESPONSE_KEYS = listOf("__typename")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleFragmentAlt
  ) = write(writer, customScalarAdapters, value)

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleFragmentAlt {
    var typename: String? = null
    while (true) {
      when(reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    // The rewound object is parsed as a teaser fragment and stored as audioFragment. The reader
    // must support rewind, as obj(true) provides.
    val fragment = TeaserFragmentAdapter.fromJson(reader, customScalarAdapters)
    // This is checked after the rewind read, so the fragment's own errors take precedence over a
    // missing typename.
    if (typename  == null) missingField(reader, "__typename")
    return ArticleFragmentAlt(
      typename = typename,
      audioFragment = fragment
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleFragmentAlt
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // Fragment fields are appended to the same object after typename.
    TeaserFragmentAdapter.write(writer, customScalarAdapters, value.audioFragment)
  }
}
