/*
 * Converts TopicFeedQuery.TopicNode to and from its JSON object, whose only field "feed" is
 * delegated to CountRangeAdapter13 wrapped by Adapters.optional for both reading and writing.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql2.TopicFeedQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedAdapter4 : Resolver<TopicFeedQuery.TopicNode> {
    private val RESPONSE_NAMES = listOf("feed")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicFeedQuery.TopicNode {
        var feed: TopicFeedQuery.FeedPage? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> feed = Adapters.optional(CountRangeAdapter13).resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // feed stays null only if no "feed" key was matched or the optional-wrapped adapter
        // produced null. Either case is reported through missingField before the node is built.
        if (feed == null) {
            CoroutineFailures.missingField(reader, "feed")
        }
        return TopicFeedQuery.TopicNode(feed)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicFeedQuery.TopicNode) {
        writer.name("feed")
        Adapters.optional(CountRangeAdapter13).accept(writer, customScalarAdapters, value.feed)
    }
}
