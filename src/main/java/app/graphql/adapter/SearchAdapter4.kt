/*
 * Reads and writes SearchQuestionQuery.Data, whose one required search field is a nested object
 * parsed by RangeDataAdapter6 through Adapters.obj. resolve fails when search is missing; accept
 * writes the key and hands the value to the same adapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.SearchQuestionQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchAdapter4 : Resolver<SearchQuestionQuery.Data> {
    private val RESPONSE_NAMES = listOf("search",)
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            SearchQuestionQuery.Data {
        var search: SearchQuestionQuery.Search? = null

        // Runs once for each search key at index 0; any other result ends the loop.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            search = Adapters.obj(RangeDataAdapter6).resolve(reader, customScalarAdapters);
        }

        // When search is absent, fail is called rather than building Data.
        if (search == null) fail(reader, "search")

        return SearchQuestionQuery.Data(
            search = search);

    }
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: SearchQuestionQuery.Data) {
        writer.name("search")
        Adapters.obj(RangeDataAdapter6).accept(writer, customScalarAdapters, value.search)
    }
}
