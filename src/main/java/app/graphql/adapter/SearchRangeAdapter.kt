/*
 * Handles FeedQuery's Feed, which wraps one required "range" object read and written by
 * BeforeDataSliceAdapter through Adapters.obj. resolve loops until selectName returns something
 * other than 0, keeping the last range read, and reports a missing range through
 * CoroutineFailures.fail. write mirrors this by emitting the "range" name and the nested object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql2.FeedQuery.Feed
import app.graphql2.FeedQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object SearchRangeAdapter : Resolver<Feed> {
    private val FIELD_NAMES = AbstractQueueBase.singleFieldNames("range")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Feed) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Feed {
        var range: Range? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The nested adapter reads the complete range object before control returns to
                // this loop.
                0 -> range = Adapters.obj(BeforeDataSliceAdapter, false).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        if (range == null) {
            CoroutineFailures.fail(reader, "range")
        }

        return Feed(
            range = range,
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Feed) {
        writer.name("range")
        // The same wrapped adapter as in resolve is used, so written output keeps the shape that
        // resolve expects.
        Adapters.obj(BeforeDataSliceAdapter, false).accept(writer, customScalarAdapters, value.range)
    }
}
