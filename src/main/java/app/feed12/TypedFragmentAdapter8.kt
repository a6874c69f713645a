/*
 * Reads FeedQueryData.Origin1 in two passes over one JSON object. The first pass takes only
 * __typename; then, after a rewind, FeedItemAdapter50 reads the whole object again to build the
 * fragment. accept writes __typename and then lets FeedItemAdapter50 add the fragment's fields to
 * the same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import r4.JsonReader
import r4.JsonWriter

public object TypedFragmentAdapter8 : Resolver<FeedQueryData.Origin1> {
  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedQueryData.Origin1 {
    var __typename_param: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename_param = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding returns the reader to the object's start, so FeedItemAdapter50 sees every field,
    // including those the first loop already went past.
    reader.rewind()
    val feedItemNorroVexFragment = FeedItemAdapter50.resolve(reader, customScalarAdapters)
    // The __typename check runs only after the fragment has been read.
    val __typename = __typename_param ?: CoroutineFailures.fail(reader, "__typename")
    return FeedQueryData.Origin1(
      __typename = __typename,
      feedItemNorroVexFragment = feedItemNorroVexFragment
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedQueryData.Origin1,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    FeedItemAdapter50.accept(writer, customScalarAdapters, value.feedItemNorroVexFragment)
  }

  private val FIELD_NAMES: List<String> = listOf("__typename")
}
