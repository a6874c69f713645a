/*
 * Reads a FeedItemFragment2.TypenameData by taking __typename from the object, then rewinding so
 * that AccountFragmentAdapter parses the whole object again into the account fragment. write emits
 * __typename and then lets AccountFragmentAdapter add its keys to the same object, with no key of
 * its own.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures.assertThatResolved
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed.model.AccountFragmentAdapter
import app.feed.model.FeedItemFragment2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAdapter24 : Resolver<FeedItemFragment2.TypenameData> {
  private val responseNames = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItemFragment2.TypenameData {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The rewind is needed because the loop has already consumed keys; AccountFragmentAdapter runs
    // whatever the __typename is, even when it is missing.
    reader.rewind()
    val accountFragment = AccountFragmentAdapter.resolve(reader, customScalarAdapters)
    // A missing __typename is detected only after the account fragment has been read.
    return FeedItemFragment2.TypenameData(
        __typename = __typename ?: assertThatResolved(reader, "__typename"),
        accountFragment = accountFragment
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedItemFragment2.TypenameData
  ) = write(writer, customScalarAdapters, value)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: FeedItemFragment2.TypenameData) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    AccountFragmentAdapter.write(writer, customScalarAdapters,value.accountFragment)
  }
}
