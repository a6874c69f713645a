/*
 * Maps PageAccountWithCoverFragment.SizeFullscreen to and from JSON by splitting one object.
 * resolve keeps __typename itself and gives the photo fields to PhotoAdapter8. Named arguments run
 * in the order they are written, so PhotoAdapter8 reads before a missing __typename reaches
 * CoroutineFailures.fail.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FragmentWrapperAdapter : Resolver<PageAccountWithCoverFragment.SizeFullscreen> {
  private val RESPONSE_KEYS = listOf("__typename")

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PageAccountWithCoverFragment.SizeFullscreen {
    var typeName: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typeName = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // This returns to the object's start so that PhotoAdapter8 also sees the fields the loop
    // passed.
    reader.rewind()
    return PageAccountWithCoverFragment.SizeFullscreen(
      photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters),
      __typename = typeName ?: CoroutineFailures.fail(reader, "__typename"),
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageAccountWithCoverFragment.SizeFullscreen,
  ) {
    writeBody(writer, customScalarAdapters, value)
  }

  /**
   * This writes names without opening an object, so the writer must already be inside one.
   */
  fun writeBody(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageAccountWithCoverFragment.SizeFullscreen,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }
}
