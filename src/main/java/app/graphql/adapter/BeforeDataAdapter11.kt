/*
 * Reads and writes the JSON object for LocationReviewsQuery.Range: a nullable string before and a
 * list data whose items go through TypenameAndFragmentAdapter. resolve fills local slots in
 * whatever order the keys arrive and builds the Range once selectName stops matching. accept
 * delegates to writeBeforeData, which always emits before then data.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.list
import app.coroutine.context.wrap
import app.graphql3.LocationReviewsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object BeforeDataAdapter11 : Resolver<LocationReviewsQuery.Range> {
    /**
     * Positions are the branch numbers in resolve: 0 is before, 1 is data, so reordering these
     * names swaps the branches.
     */
    private val fieldNames = AbstractQueueBase.names("before", "data")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationReviewsQuery.Range) {
        writeBeforeData(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationReviewsQuery.Range {
        var before: String? = null
        // Only a missing list fails.
        var data: List<LocationReviewsQuery.Data1>? = null
        // Each selectName call consumes one matching key, and a repeated key overwrites the
        // earlier value; the first result other than 0 or 1 leaves the loop.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> before = NullableStringAdapter.resolve(reader, customScalarAdapters)
                1 -> data = list(wrap(TypenameAndFragmentAdapter, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // A null before is kept as is, so for example an object holding only data yields
        // Range(before = null, data = that list).
        return LocationReviewsQuery.Range(
            before = before,
            data = data ?: reader.fail("data")
        )
    }

    fun writeBeforeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationReviewsQuery.Range) {
        // The before key is named even when value.before is null, so both keys appear in every
        // write.
        writer.name("before")
        NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
        writer.name("data")
        list(wrap(TypenameAndFragmentAdapter, true)).accept(writer, customScalarAdapters, value.data)
    }
}
