/*
 * Builds SearchItem3.Page1 from a single JSON object read twice. The first pass reads only
 * __typename; the second, from the start of the object, lets ProfileFeedAdapter read
 * pageAccountWithCoverFragment. Writing reverses this, putting __typename first and then the
 * fragment's own fields beside it in the same object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * A SearchItem3.Page1 is its __typename plus the fragment fields, all read from one object.
 */
object NodeTypenameAdapter : Adapter<SearchItem3.Page1> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchItem3.Page1 {
    var __typename: String? = null

    while (true) {
      // Only __typename is matched in this pass, and the loop stops at the first result other than
      // 0.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment adapter reads the same object again from its start
    reader.rewind()
    val pageAccountWithCoverFragment = ProfileFeedAdapter.fromJson(reader, customScalarAdapters)

    if (__typename == null) {
      missingField(reader, "__typename")
    }

    return SearchItem3.Page1(
      __typename = __typename,
      pageAccountWithCoverFragment = pageAccountWithCoverFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem3.Page1) {
    writer.name(FIELD_NAMES[0])
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The caller owns the enclosing object; this adapter writes names only and opens or closes
    // nothing.
    ProfileFeedAdapter.toJson(writer, customScalarAdapters, value.pageAccountWithCoverFragment)
  }

  private val FIELD_NAMES = listOf("__typename")
}
