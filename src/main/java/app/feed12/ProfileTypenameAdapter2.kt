/*
 * Converts BusinessShortFragment.SizeS, which pairs __typename with a photoFragment parsed from
 * the same JSON object. fromJson first scans for __typename, rewinds to the start of the object
 * for PhotoAdapter8, and only then checks that the typename was present. toJson emits __typename
 * followed directly by PhotoAdapter8's fields.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.feed12.BusinessShortFragment.SizeS
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object ProfileTypenameAdapter2 : Adapter<SizeS> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SizeS {
    var typename: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment adapter reads the same object again from its start
    reader.rewind()
    val photoFragment = PhotoAdapter8.fromJson(reader, customScalarAdapters)

    // The local is named typename, but both the error and the JSON key use "__typename".
    if (typename == null) {
      missingField(reader, "__typename")
    }

    return SizeS(
      __typename = typename,
      photoFragment = photoFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SizeS) {
    writer.name(FIELD_NAMES[0])
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }

  private val FIELD_NAMES = listOf("__typename")
}
