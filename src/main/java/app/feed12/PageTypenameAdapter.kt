/*
 * Builds QuestionAuthorFragment.SizeS from JSON by first scanning for __typename, then rewinding
 * and giving the whole object to PhotoAdapter8 for the photo fragment. toJson mirrors this by
 * writing __typename and then the fragment's fields into the same object.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

internal object PageTypenameAdapter : Adapter<QuestionAuthorFragment.SizeS> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionAuthorFragment.SizeS {
    var typeName: String? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The rewind is required because the first loop may have moved past fields PhotoAdapter8
    // needs; without it the fragment would start mid-object.
    reader.rewind()
    val photoAdapterFragment = PhotoAdapter8.fromJson(reader, customScalarAdapters)

    if (typeName == null) {
      missingField(reader, "__typename")
    }

    return QuestionAuthorFragment.SizeS(
        __typename = typeName,
        photoFragment = photoAdapterFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionAuthorFragment.SizeS) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name call comes first, because PhotoAdapter8 writes its fields inline next to __typename.
    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }
}
