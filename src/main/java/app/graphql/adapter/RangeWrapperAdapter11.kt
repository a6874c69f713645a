/*
 * Reads and writes NavigationHeaderProfileWatcherQuery.Diamond_dead_owner_transactions, an object
 * whose only field is a required range delegated to DataListAdapter14 through Adapters.obj.
 * resolve scans the keys once and then builds the result. write emits the range key followed by
 * the adapter's output, inside an object the caller opened.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.NavigationHeaderProfileWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object RangeWrapperAdapter11 : Resolver<NavigationHeaderProfileWatcherQuery.Diamond_dead_owner_transactions> {

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NavigationHeaderProfileWatcherQuery.Diamond_dead_owner_transactions {
        var range: NavigationHeaderProfileWatcherQuery.Range? = null
        while (true) {
            // The 0 branch is the range entry of RANGE_WRAPPER_KEYS; a repeated range key
            // overwrites the earlier value.
            when (reader.selectName(RANGE_WRAPPER_KEYS)) {
                0 -> range = Adapters.obj(DataListAdapter14).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without a range key, the null is passed to missingField with the name range.
        return NavigationHeaderProfileWatcherQuery.Diamond_dead_owner_transactions(
            range = range ?: CoroutineFailures.missingField(reader, "range")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NavigationHeaderProfileWatcherQuery.Diamond_dead_owner_transactions) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NavigationHeaderProfileWatcherQuery.Diamond_dead_owner_transactions) {
        writer.name("range")
        Adapters.obj(DataListAdapter14).write(writer, customScalarAdapters, value.range)
    }

    private val RANGE_WRAPPER_KEYS = AbstractQueueBase.keys("range")

}
