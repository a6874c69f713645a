/*
 * Converts the object that wraps a bookmarked location to and from JSON. The location itself is
 * parsed and written by OnSearchItemInvestSecurityAdapter through Adapters.wrap with its flag set
 * to true. resolve reports a missing "location" key to CoroutineFailures.fail. writeValue writes
 * the single name into an already open object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object LocationAdapter2 : Resolver<BookmarkData.OnBookmarkLocation> {
  private val RESPONSE_NAMES = AbstractQueueBase.one("location")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarkData.OnBookmarkLocation {
    var _location: BookmarkData.Location? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Because RESPONSE_NAMES lists only "location", index 0 is the only match, and any other
        // result ends the loop.
        0 -> _location = Adapters.wrap(OnSearchItemInvestSecurityAdapter, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    val location = _location

    if (location == null) {
      CoroutineFailures.fail(reader, "location")
    }

    return BookmarkData.OnBookmarkLocation(
      location = location!!
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkData.OnBookmarkLocation) {
    writeValue(writer, customScalarAdapters, value)
  }
  
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkData.OnBookmarkLocation) {
    writer.name("location")
    Adapters.wrap(OnSearchItemInvestSecurityAdapter, true).accept(writer, customScalarAdapters, value.location)
  }
}
