/*
 * Builds PageProfileFragment.SizeS from one JSON object by reading it twice. The first pass picks
 * out __typename, and after rewind PhotoAdapter8 reads the object in full to fill the photo
 * fragment. Writing puts __typename first and lets PhotoAdapter8 add the fragment's fields.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.fail
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameNestedAdapter : Resolver<PageProfileFragment.SizeS> {
  private val RESPONSE_NAMES = AbstractQueueBase.namesOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = reader.run {
    var typename: String? = null

    while (true) {
      when (selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(this, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment adapter can read it too
    rewind()
    // PhotoAdapter8 runs on every call, whatever __typename holds; no type condition guards it.
    val photoFragment = PhotoAdapter8.resolve(this, customScalarAdapters)

    // The typename check follows the fragment read, so PhotoAdapter8 has already run when a
    // missing __typename calls fail.
    if (typename == null) fail("__typename")
    PageProfileFragment.SizeS(typename, photoFragment)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageProfileFragment.SizeS) {
    writer.writeData(customScalarAdapters, value)
  }

  private fun JsonWriter.writeData(customScalarAdapters: CustomScalarAdapters, value: PageProfileFragment.SizeS) {
    name("__typename")
    Adapters.StringAdapter.accept(this, customScalarAdapters, value.__typename)
    // No name call comes before this line, so PhotoAdapter8 writes its fields itself, right after
    // __typename.
    PhotoAdapter8.toJson(this, customScalarAdapters, value.photoFragment)
  }
}
