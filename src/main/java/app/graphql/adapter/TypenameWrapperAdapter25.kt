/*
 * Resolves FeedItemAccountSuggestData when the caller has already read the __typename, then lets
 * AccountsAdapter3 parse the whole object again as the account suggestion part; write does the
 * reverse, into one object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.FeedExploreAccountSuggestLoadNextQuery.FeedItemAccountSuggestData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypenameWrapperAdapter25 {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    `__typename`: String,
  ): FeedItemAccountSuggestData {
    // The caller's typename is the starting value; a __typename key still ahead in the reader
    // replaces it.
    var `__typename`: String? = `__typename`
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    reader.rewind()
    val onFeedItemAccountSuggest = AccountsAdapter3.resolve(reader, customScalarAdapters)
    return FeedItemAccountSuggestData(
      __typename = __typename ?: CoroutineFailures.fail(reader, "__typename"),
      onFeedItemAccountSuggest = onFeedItemAccountSuggest)
  }

  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedItemAccountSuggestData,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // The !! makes write throw a NullPointerException when the account suggestion part is null, so
    // this expects values built by resolve.
    AccountsAdapter3.write(writer, customScalarAdapters, value.getOnFeedItemAccountSuggest()!!)
  }
}
