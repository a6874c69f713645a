/*
 * Reads VideoFragment.SizeM by taking "__typename", rewinding, and handing the same object to
 * PhotoAdapter8 to build photoFragment. Writing emits "__typename" and then lets PhotoAdapter8
 * write its own output.
 */
package app.feed12

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures.fail
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VideoSizeMAdapter : Resolver<VideoFragment.SizeM> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoFragment.SizeM {
    var __typename: String? = null
    // A repeated "__typename" key overwrites the earlier value; any other result from selectName
    // ends the loop.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      __typename = StringAdapter.resolve(reader, customScalarAdapters)
    }

    // Rewind so the fragment adapter reads the same object again
    reader.rewind()
    // This runs before the typename check, so the photo fragment is parsed whether or not
    // "__typename" was found.
    val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)

    if (__typename == null) {
      fail(reader, "__typename")
    }

    return VideoFragment.SizeM(
      __typename = __typename,
      photoFragment = photoFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoFragment.SizeM) = writeValue(writer, customScalarAdapters, value)

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoFragment.SizeM) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // Unlike the named nested fields in the other adapters, no field name is written before this
    // call.
    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }
}
