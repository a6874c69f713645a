/*
 * Converts the current user's page-hides data between JSON and Currentuser: a required id string
 * plus a page_hides object whose JSON is handled by RangeAdapter64. RESPONSE_NAMES is built with
 * names rather than listOf, and resolve matches selectName results against its positions 0 and 1.
 * accept forwards to write, which emits id before page_hides.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.CurrentUserPageHidesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueCore.names

object PageHidesAdapter : Resolver<CurrentUserPageHidesQuery.Currentuser> {

    private val RESPONSE_NAMES = names("id", "page_hides")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrentUserPageHidesQuery.Currentuser,
    ) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * id and page_hides are both required. page_hides is a nested object handled by
     * RangeAdapter64.
     */
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserPageHidesQuery.Currentuser {
        var id: String? = null
        var pageHides: CurrentUserPageHidesQuery.PageHides? = null
        // Keys may come in any order; a repeated key overwrites the earlier value, and the loop
        // ends on the first result other than 0 or 1.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> pageHides = Adapters.obj(RangeAdapter64).resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The checks run in order, so when both fields are missing the elvis on id reaches fail
        // before page_hides is looked at.
        return CurrentUserPageHidesQuery.Currentuser(
            id = id ?: fail(reader, "id"),
            page_hides = pageHides ?: fail(reader, "page_hides")
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrentUserPageHidesQuery.Currentuser,
    ) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("page_hides")
        // Writing reuses RangeAdapter64, so the nested shape matches what resolve expects.
        Adapters.obj(RangeAdapter64).accept(writer, customScalarAdapters, value.page_hides)
    }
}
