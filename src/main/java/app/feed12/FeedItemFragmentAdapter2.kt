/*
 * Converts a SizeFullscreen to and from JSON as a __typename string plus a photo fragment that
 * PhotoAdapter8 reads from and writes into the same JSON object. resolve looks for __typename,
 * rewinds, then lets PhotoAdapter8 read the whole object; accept and write emit __typename
 * followed by the fragment's fields.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.feed12.UserProfileFragment.SizeFullscreen

object FeedItemFragmentAdapter2 : Resolver<SizeFullscreen> {
  private val TYPENAME_KEY = AbstractQueueBase.names("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SizeFullscreen {
    var typename: String? = null

    while (true) {
      // A result of 0 means the key is __typename; any other result ends the scan, and the rewind
      // below hands every key to PhotoAdapter8.
      when (reader.selectName(TYPENAME_KEY)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)
    return SizeFullscreen(
      typename ?: CoroutineFailures.fail(reader, "__typename"),
      photoFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SizeFullscreen) {
    write(writer, customScalarAdapters, value)
  }

  /**
   * Neither opens nor closes an object, so the caller must already have one open; the photo fields
   * land beside __typename inside it.
   */
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SizeFullscreen) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    PhotoAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
  }
}
