/*
 * Converts a feed item node of the page feed query, built from __typename and a feed-item
 * fragment. fromJson first looks for __typename, then rewinds and lets FeedItemAdapter42.resolve
 * read the whole object. toJson writes the type name and then the fragment's fields into that same
 * object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import app.feed12.FeedItemAdapter42
import app.graphql3.PageFeedQuery

object PageTypenameAdapter : Adapter<PageFeedQuery.FeedItemNode> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageFeedQuery.FeedItemNode {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The JSON key is __typename, but the model property and the local variable are
                // named typename.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        val feedItemFragment = FeedItemAdapter42.resolve(reader, customScalarAdapters)
        // An absent __typename raises an error through missingField; the message names the JSON
        // key, not the model property.
        return PageFeedQuery.FeedItemNode(
            typename = typename ?: missingField(reader, "__typename"),
            feedItemFragment = feedItemFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageFeedQuery.FeedItemNode) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        // The fragment's fields are appended to the object that already holds __typename.
        FeedItemAdapter42.write(writer, customScalarAdapters, value.feedItemFragment)
    }
}
