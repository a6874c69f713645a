package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OnFeedItemTypenameAdapter : Resolver<FeedItem.Page> {
  private val RESPONSE_NAMES = listOf(
      "__typename"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedItem.Page {
    var _typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.resolve(reader, customScalarAdapters)

        else -> break
      }
    }

    // Rewinds so ProfileFeedAdapter reads the same object again, collecting the cover fragment's
    // fields after typename was taken above.
    reader.rewind()
    val pageAccountWithCoverFragment = ProfileFeedAdapter.resolve(reader, customScalarAdapters)

    // A missing typename goes to fail with that key name.
    return FeedItem.Page(__typename = _typename ?: fail(reader, "__typename"),
        pageAccountWithCoverFragment = pageAccountWithCoverFragment)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedItem.Page,
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    // The fragment is written flat into the current object, not under a key.
    ProfileFeedAdapter.accept(writer, customScalarAdapters, value.pageAccountWithCoverFragment)
  }
}
