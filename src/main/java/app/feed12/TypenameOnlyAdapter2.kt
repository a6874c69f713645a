/*
 * Handles PageProfileFragment.SizeFullscreen1, a value made of a required __typename and a photo
 * fragment. fromJson records __typename, rewinds, and lets PhotoAdapter8 read the same object.
 * toJson writes __typename, then PhotoAdapter8's fields into that same object, so both directions
 * work on one flat JSON object.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

public object TypenameOnlyAdapter2 : Adapter<PageProfileFragment.SizeFullscreen1> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageProfileFragment.SizeFullscreen1 {
    var typename: String? = null
    // This pass looks only for __typename; the photo fields are left for PhotoAdapter8 after the
    // rewind.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment adapter reads the same object again from its start.
    reader.rewind()
    val photoFragment = PhotoAdapter8.fromJson(reader, customScalarAdapters)
    typename?.let {
      return PageProfileFragment.SizeFullscreen1(__typename = it, photoFragment = photoFragment)
    }
    // An object without __typename fails here, even though PhotoAdapter8 has already read it.
    missingField(reader, "__typename")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PageProfileFragment.SizeFullscreen1
  ) {

    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // No name is written first, so the photo fields join __typename in one object.
    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }
}
