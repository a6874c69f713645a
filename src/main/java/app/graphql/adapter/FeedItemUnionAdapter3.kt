/*
 * Chooses between two item shapes of FeedExploreAccountSuggestLoadNextQuery. On reading, the
 * __typename string decides: "FeedItemAccountSuggest" goes to TypenameWrapperAdapter25 and every
 * other typename goes to FeedItemAdapter4. Both read delegates receive the typename that was
 * already read. On writing, the Kotlin class of the value decides instead.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedExploreAccountSuggestLoadNextQuery.FeedItemAccountSuggestData
import app.graphql3.FeedExploreAccountSuggestLoadNextQuery.Item
import app.graphql3.FeedExploreAccountSuggestLoadNextQuery.OtherData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object FeedItemUnionAdapter3 : Resolver<Item> {
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item {
        // Pick the concrete adapter by __typename
        val typename = reader.readTypename()
        // The comparison is exact and case-sensitive, so an unknown or new typename is handed to
        // FeedItemAdapter4 rather than rejected.
        return if (typename == "FeedItemAccountSuggest") {
            TypenameWrapperAdapter25.resolve(reader, customScalarAdapters, typename)
        } else {
            FeedItemAdapter4.readFeedItem(reader, customScalarAdapters, typename)
        }
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item) {
        // If value were neither FeedItemAccountSuggestData nor OtherData, no branch would run and
        // nothing would be written.
        when (value) {
            is FeedItemAccountSuggestData -> TypenameWrapperAdapter25.write(writer, customScalarAdapters, value)
            is OtherData -> FeedItemAdapter4.writeFeedItem(writer, customScalarAdapters, value)
        }
    }
}
