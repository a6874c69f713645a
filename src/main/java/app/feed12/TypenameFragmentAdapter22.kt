/*
 * Reads a SizeS object in two passes. The first pass takes __typename; then the reader is rewound
 * and PhotoAdapter8 parses the same object as the cover-photo fragment. Writing emits __typename
 * and then the fragment's fields, and leaves the enclosing braces to the caller.
 */
package app.feed12

import app.feed12.UserOnAccountFragment.SizeS
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenameFragmentAdapter22 : Adapter<SizeS> {
  private val SELECTION_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SizeS {
    var __typename = null as String?
    loop@ while (true) {
      when (reader.selectName(SELECTION_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    val userCoverPhotoFragment = PhotoAdapter8.fromJson(reader,
        customScalarAdapters)

    // A missing __typename fails the parse even though the photo fragment has already been read.
    return SizeS(__typename ?: missingField(reader, "__typename"), userCoverPhotoFragment)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SizeS
  ) {
    writer.name("__typename")
    // Writes from value.typename, the counterpart of the __typename read above.
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }
}
