/*
 * Picks the concrete FeedItem variant by its GraphQL __typename when reading and by the Kotlin
 * subtype when writing. The type name is read before any other field and handed to the chosen
 * adapter. FeedItemAccountSuggest goes to TypenameWrapperAdapter10, and every other name goes to
 * FeedItemAccountSuggestAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedHomeAccountSuggestLoadNextQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object FeedItemAdapter : Resolver<FeedHomeAccountSuggestLoadNextQuery.FeedItem> {

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedHomeAccountSuggestLoadNextQuery.FeedItem) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedHomeAccountSuggestLoadNextQuery.FeedItem {
    val typename = reader.readTypename()
    // For example, a typename of "FeedItemAccountSuggest" yields the suggestion variant, while
    // "User" or any unknown name falls to the else branch.
    return when (typename) {
      "FeedItemAccountSuggest" -> TypenameWrapperAdapter10.readFragment(reader, customScalarAdapters, typename);
      else -> FeedItemAccountSuggestAdapter.readFeedItem(reader, customScalarAdapters, typename)
    };
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedHomeAccountSuggestLoadNextQuery.FeedItem) {
    when (value) {
      is FeedHomeAccountSuggestLoadNextQuery.FeedItemAccountSuggestData -> TypenameWrapperAdapter10.write(writer, customScalarAdapters, value);
      is FeedHomeAccountSuggestLoadNextQuery.OtherData -> FeedItemAccountSuggestAdapter.writeFeedItem(writer, customScalarAdapters, value);
    };
  }

}
