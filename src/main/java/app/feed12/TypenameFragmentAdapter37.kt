package app.feed12

import app.feed12.ZalreVioEditModels.SizeWithPhotoAlt
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenameFragmentAdapter37 : Adapter<SizeWithPhotoAlt> {
  private val RESPONSE_KEYS = listOf("__typename")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SizeWithPhotoAlt
  ) = write(writer, customScalarAdapters, value)

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SizeWithPhotoAlt {
    var typename: String? = null
    while (true) {
      when(reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    // This needs a rewindable reader, such as one buffered by obj(true). PhotoAdapter8 reads the
    // whole object again, including keys consumed above.
    val fragment = PhotoAdapter8.fromJson(reader, customScalarAdapters)
    // This is checked after the fragment read, so a fragment parse error surfaces before a missing
    // typename.
    if (typename  == null) missingField(reader, "__typename")
    return SizeWithPhotoAlt(
      typename = typename,
      photoFragment = fragment
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SizeWithPhotoAlt
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // Fragment fields go into the same object right after typename, not nested.
    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }
}
