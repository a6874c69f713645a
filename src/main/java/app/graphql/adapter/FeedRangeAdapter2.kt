/*
 * Maps UserFeedQuery's User object, whose single required field "feed" is itself an object, read
 * and written by RangeResponseAdapter through Adapters.obj. resolve loops on selectName until it
 * gets a result other than 0 and keeps the last "feed" it saw. It fails through CoroutineFailures
 * when no "feed" arrived. write outputs only the "feed" name and the nested value.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql2.UserFeedQuery.Feed
import app.graphql2.UserFeedQuery.User
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object FeedRangeAdapter2 : Resolver<User> {
    private val FIELD_NAMES = AbstractQueueBase.singleFieldNames("feed")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User {
        var feed: Feed? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The nested "feed" object is read here in full before the loop asks for the next
                // name.
                0 -> feed = Adapters.obj(RangeResponseAdapter, false).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only absence is checked here; the contents of feed were already checked by
        // RangeResponseAdapter.
        if (feed == null) {
            CoroutineFailures.fail(reader, "feed")
        }

        return User(
            feed = feed,
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User) {
        writer.name("feed")
        Adapters.obj(RangeResponseAdapter, false).accept(writer, customScalarAdapters, value.feed)
    }
}
