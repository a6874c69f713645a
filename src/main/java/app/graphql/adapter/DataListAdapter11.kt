/*
 * Converts the range object of RecentLocationsQuery, which carries one required data list. Each
 * element of the list goes through TypenameOnlyAdapter2. resolve reads the list with Adapters.list
 * over Adapters.obj and fails if the key is absent; accept writes the list back with the same
 * wrapper chain.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.RecentLocationsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DataListAdapter11 : Resolver<RecentLocationsQuery.Range> {
    private val RESPONSE_NAMES = listOf("data",)
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            RecentLocationsQuery.Range {
        var data: List<RecentLocationsQuery.Data1>? = null

        // A repeated data key replaces the whole list rather than adding to it.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            data =
                    Adapters.list(Adapters.obj(TypenameOnlyAdapter2, true)).resolve(reader,
                            customScalarAdapters);
        }

        // When data is absent, fail is called instead of building Range.
        if (data == null) fail(reader, "data")

        return RecentLocationsQuery.Range(
            data = data);

    }
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: RecentLocationsQuery.Range) {
        writer.name("data")
        Adapters.list(Adapters.obj(TypenameOnlyAdapter2,
                true)).accept(writer, customScalarAdapters, value.data)
    }
}
