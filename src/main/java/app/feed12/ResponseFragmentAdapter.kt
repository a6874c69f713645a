/*
 * Maps the page object to FeedQueryData.Page by reading __typename and then re-reading the whole
 * object with ProfileFeedAdapter. accept mirrors this: it writes __typename and then the profile
 * fragment into the same open object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ResponseFragmentAdapter : Resolver<FeedQueryData.Page> {
  private val fieldNames = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.Page {
    var typename: String? = null

    while(true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewinding restores the start of the object so ProfileFeedAdapter sees every field, including
    // those the __typename scan passed over.
    reader.rewind()
    val _profileFeedFragment = ProfileFeedAdapter.resolve(reader, customScalarAdapters)

    // This check runs after the profile pass, so that adapter's failures surface first.
    typename = typename ?: CoroutineFailures.fail(reader, "__typename")

    return FeedQueryData.Page(
      __typename = typename,
      pageAccountWithCoverFragment = _profileFeedFragment,
      )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: FeedQueryData.Page) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // The result is stored as pageAccountWithCoverFragment and written back through
    // ProfileFeedAdapter.accept, the counterpart of the resolve call.
    ProfileFeedAdapter.accept(writer, customScalarAdapters, value.pageAccountWithCoverFragment)
  }
}
