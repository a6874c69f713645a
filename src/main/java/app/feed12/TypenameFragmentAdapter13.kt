/*
 * Reads and writes UserOnAccountFragment.SizeM, which pairs the object's __typename with a photo
 * fragment. The fragment is decoded by PhotoAdapter8, the same adapter used for
 * VoucherFragment.SizePhotoM.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentAdapter13 : Resolver<UserOnAccountFragment.SizeM> {
  private val RESPONSE_NAMES = listOf(
      "__typename"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserOnAccountFragment.SizeM {
    var _typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.resolve(reader, customScalarAdapters)

        else -> break
      }
    }

    // The rewind returns the reader to the object's start so that PhotoAdapter8 sees all of its
    // keys, including those passed over while looking for __typename.
    reader.rewind()
    val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)

    // The JSON key __typename maps to the property typename here, and a missing one is passed to
    // fail.
    return UserOnAccountFragment.SizeM(typename = _typename ?: fail(reader, "__typename"),
        photoFragment = photoFragment)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserOnAccountFragment.SizeM,
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.typename)

    PhotoAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
  }
}
