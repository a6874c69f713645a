/*
 * Reads and writes SearchTopQuery.Range1, a page made of a nullable "before" cursor string and a
 * required "data" list whose elements TypenameWrapperAdapter24 handles. resolve matches keys by
 * their position in FIELD_NAMES and checks that data was found before building the result. accept
 * writes both keys in the same order.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SearchTopQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BeforeDataAdapter13 : Resolver<SearchTopQuery.Range1> {
    /**
     * selectName returns indexes into this list, so 0 maps to before and 1 maps to data;
     * reordering the list means reordering the when branches too.
     */
    private val FIELD_NAMES: List<String> = listOf("before", "data")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchTopQuery.Range1) {
        writer.name("before")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
        writer.name("data")
        Adapters.list(Adapters.obj(TypenameWrapperAdapter24, true)).accept(writer, customScalarAdapters, value.data)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchTopQuery.Range1 {
        var before: String? = null
        var data: List<SearchTopQuery.Data2>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                1 -> data = Adapters.list(Adapters.obj(TypenameWrapperAdapter24, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only data is checked here. A missing before is allowed and stays null, while a missing
        // or null data list makes CoroutineFailures.fail be called with "data".
        if (data == null) CoroutineFailures.fail(reader, "data")
        return SearchTopQuery.Range1(before, data)
    }
}
