/*
 * Converts PageOnAccountShortWithProfilePhotoFragment.PhotoSize by pairing the object's __typename
 * with a photo fragment that PhotoAdapter8 reads from the same JSON object. Reading scans for
 * __typename, rewinds and reparses; writing emits __typename and then PhotoAdapter8's fields
 * inline.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

internal object TypenameFragmentAdapter : Adapter<PageOnAccountShortWithProfilePhotoFragment.PhotoSize> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageOnAccountShortWithProfilePhotoFragment.PhotoSize {
    var typeName: String? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typeName = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment pass must start at the beginning of the object, since __typename may appear
    // after fields PhotoAdapter8 needs.
    reader.rewind()
    val photoAdapterFragment = PhotoAdapter8.fromJson(reader, customScalarAdapters)

    if (typeName == null) {
      missingField(reader, "__typename")
    }

    // Here the JSON key __typename maps to the Kotlin property typename, while the sibling models
    // keep the underscores.
    return PageOnAccountShortWithProfilePhotoFragment.PhotoSize(
        typename = typeName,
        photoFragment = photoAdapterFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageOnAccountShortWithProfilePhotoFragment.PhotoSize) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }
}
