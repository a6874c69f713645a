/*
 * Handles FeedHomePodcastRecentPodcasterLoadNextQuery's Feed, which wraps one required "range"
 * object read and written by DataAdapter10 through Adapters.obj. resolve keeps reading names until
 * selectName returns something other than 0, then fails through CoroutineFailures if "range" never
 * came. write outputs the "range" name followed by the nested value.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedHomePodcastRecentPodcasterLoadNextQuery.Feed
import app.graphql3.FeedHomePodcastRecentPodcasterLoadNextQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object RangeAdapter49 : Resolver<Feed> {
    private val FIELD_NAMES = AbstractQueueBase.singleFieldNames("range")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Feed) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Feed {
        var range: Range? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The whole nested range object is consumed here, so the loop resumes at the next
                // name in Feed.
                0 -> range = Adapters.obj(DataAdapter10, false).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // A Feed is never built without a range; the check runs only after the loop has ended.
        if (range == null) {
            CoroutineFailures.fail(reader, "range")
        }

        return Feed(
            range = range,
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Feed) {
        writer.name("range")
        Adapters.obj(DataAdapter10, false).accept(writer, customScalarAdapters, value.range)
    }
}
