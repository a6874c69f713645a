package app.graphql.adapter

import app.coroutine.context.fail
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SearchTopicQuery
import app.json.JsonReader
import app.json.JsonWriter

/**
 * Reads the required "search_topic" list, passing each element to RangeWrapperAdapter15.
 */
object SearchTopicAdapter : Resolver<SearchTopicQuery.Data> {
    private val RESPONSE_NAMES = listOf("search_topic")

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SearchTopicQuery.Data {
        var searchTopic: SearchTopicQuery.Search_topic? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->                     searchTopic = Adapters.list(
                    RangeWrapperAdapter15
                ).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only a missing value fails here. An empty list passes and yields Data with no topics.
        require(searchTopic != null) {
            fail(reader, "search_topic")
        }
        return SearchTopicQuery.Data(
            search_topic = searchTopic
        )
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SearchTopicQuery.Data
    ) {
        writer.name("search_topic")
        // Written with the same list adapter as resolve, so the output has the shape resolve
        // reads.
        Adapters.list(
            RangeWrapperAdapter15
        ).accept(writer, customScalarAdapters, value.search_topic)
    }
}
