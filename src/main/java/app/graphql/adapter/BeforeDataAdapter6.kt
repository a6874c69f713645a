/*
 * Reads and writes RecentAndPopularTopicsQuery.Range1, a page made of an optional "before" string
 * and a required "data" list of feed items. A list entry may be null, and each non-null entry is
 * handed to FeedItemAdapter3. The reader fills locals field by field and builds Range1 once the
 * loop ends. The writer emits both keys in the same order as RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.RecentAndPopularTopicsQuery
import r4.JsonReader
import r4.JsonWriter

object BeforeDataAdapter6: Resolver<RecentAndPopularTopicsQuery.Range1>  {
    /**
     * Position matters. selectName's index 0 maps to "before" and 1 to "data", matching the when
     * branches below, so reordering this list means reordering those branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("before", "data")
    
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentAndPopularTopicsQuery.Range1 {
        var before: String? = null
        var data: List<RecentAndPopularTopicsQuery.FeedItem?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // before is read with NullableStringAdapter and stays null if the key never appears.
                0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                1 -> data = Adapters.list(
                    Adapters.nullable(Adapters.obj(
                        FeedItemAdapter3, true
                    ))
                ).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // If no "data" was read, the value comes from CoroutineFailures.fail(reader, "data").
        // before has no such check because null is an accepted value for it.
        return RecentAndPopularTopicsQuery.Range1(
            before = before,
            data = data ?: CoroutineFailures.fail(reader, "data")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentAndPopularTopicsQuery.Range1) {
        writeValue(writer, customScalarAdapters, value)
    }

    private fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentAndPopularTopicsQuery.Range1) {
        writer.name("before")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
        writer.name("data")
        Adapters.list(
            Adapters.nullable(Adapters.obj(
                FeedItemAdapter3, true
            ))
        ).write(writer, customScalarAdapters, value.data)
    }
}
