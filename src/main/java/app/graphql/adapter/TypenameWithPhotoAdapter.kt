/*
 * Converts one related item of FeedRelateQuery between JSON and FeedRelateQuery.RelateItem.
 * resolve reads the object twice: once to pick up __typename, then from the start again through
 * FeedItemAdapter42, which fills feedItemFragment. write mirrors this order, emitting __typename
 * and then calling FeedItemAdapter42.write on the same writer so the fragment's fields follow
 * without a field name of their own.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.FeedItemAdapter42
import app.graphql3.FeedRelateQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWithPhotoAdapter : Resolver<FeedRelateQuery.RelateItem> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedRelateQuery.RelateItem {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)

                else -> break
            }
        }


        // the fragment reads the same object again from its start
        reader.rewind()
        // FeedItemAdapter42 is called for every item, whatever typename was found, since nothing
        // here tests the type.
        val onFeedItem0 = FeedItemAdapter42.resolve(reader, customScalarAdapters)

        // The __typename check runs after the fragment has been parsed, so a missing name fails
        // only once both passes are done.
        return FeedRelateQuery.RelateItem(
                __typename = typename ?: CoroutineFailures.missingField(reader, "__typename"),
                feedItemFragment = onFeedItem0
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedRelateQuery.RelateItem) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedRelateQuery.RelateItem) {
        writer.name("__typename")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
        FeedItemAdapter42.write(writer, customScalarAdapters, value.feedItemFragment)
    }
}
