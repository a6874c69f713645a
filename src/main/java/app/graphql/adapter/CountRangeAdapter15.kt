/*
 * Reads and writes the currentuser_pages object, which is made of an Int count and a nested range
 * object. The range object is handled by PageDataAdapter5 through Adapters.obj. resolve takes the
 * keys in any order and fails when either is absent. accept emits count, then range, and gives the
 * nested object to the same adapter, so both directions agree.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.CurrentUserPagesPQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountRangeAdapter15 : Resolver<CurrentUserPagesPQuery.Currentuser_pages> {
    private val RESPONSE_NAMES = listOf("count", "range")
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CurrentUserPagesPQuery.Currentuser_pages {
        var count: Int? = null
        var range: CurrentUserPagesPQuery.Range? = null

        while (true) {
            // selectName gives 0 for count and 1 for range; a later duplicate key overwrites the
            // earlier value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
                1 -> range = Adapters.obj(PageDataAdapter5).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // count is checked before range, so an object missing both reports count.
        if (count == null) fail(reader, "count")

        if (range == null) fail(reader, "range")

        return CurrentUserPagesPQuery.Currentuser_pages(
            count = count,
            range = range);

    }
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: CurrentUserPagesPQuery.Currentuser_pages) {
        writer.name("count")
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)

        writer.name("range")
        // Uses the same Adapters.obj(PageDataAdapter5) wrapper that resolve uses for range.
        Adapters.obj(PageDataAdapter5).accept(writer, customScalarAdapters, value.range)

    }
}
