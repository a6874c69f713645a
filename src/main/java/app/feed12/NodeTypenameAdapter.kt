package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * A PageRef is its typename plus the fragment fields, all read from one object.
 */
object NodeTypenameAdapter : Adapter<PageRef> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageRef {
    var typename: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment adapter reads the same object again from its start
    reader.rewind()
    val pageAccountWithCoverFragment = ProfileFeedAdapter.fromJson(reader, customScalarAdapters)

    // Checked only after the fragment read, so a fragment error is reported before a missing
    // typename.
    if (typename == null) {
      missingField(reader, "__typename")
    }

    return PageRef(
      typename = typename,
      pageAccountWithCoverFragment = pageAccountWithCoverFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageRef) {
    writer.name(FIELD_NAMES[0])
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // No name is written: the fragment's fields go into this same object.
    ProfileFeedAdapter.toJson(writer, customScalarAdapters, value.pageAccountWithCoverFragment)
  }

  private val FIELD_NAMES = listOf("__typename")
}
