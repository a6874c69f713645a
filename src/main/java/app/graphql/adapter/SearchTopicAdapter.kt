package app.graphql.adapter

import app.coroutine.context.fail
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SearchTopicQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the required "search_topic" object through RangeWrapperAdapter15.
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
                0 -> searchTopic = Adapters.obj(RangeWrapperAdapter15).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // search_topic is required: a missing value fails here.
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
        // Written with the same adapter as resolve, so the output has the shape resolve reads.
        Adapters.obj(RangeWrapperAdapter15).accept(writer, customScalarAdapters, value.search_topic)
    }
}
