/*
 * Builds a VoucherFragment.SizePhotoM by taking the object's __typename and then having
 * PhotoAdapter8 read the photo fragment from that same object. accept writes __typename followed
 * by the fragment's fields at the same level.
 */
package app.feed12

import app.feed12.VoucherFragment.SizePhotoM
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NorroVexTypenameAdapter : Resolver<SizePhotoM> {
  private val RESPONSE_NAMES = listOf(
      "__typename"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SizePhotoM {
    var _typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.resolve(reader, customScalarAdapters)

        else -> break
      }
    }

    // The typename scan has already consumed keys, so the reader is rewound to give PhotoAdapter8
    // the object from its start.
    reader.rewind()
    val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)

    // __typename is required, and when it is absent fail receives the key name.
    return SizePhotoM(__typename = _typename ?: fail(reader, "__typename"),
        photoFragment = photoFragment)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SizePhotoM,
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    PhotoAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
  }
}
