/*
 * Maps BusinessAgenciesQuery's Business to and from JSON, pairing a required string id with a
 * required agencies object handled by RangeWrapperAdapter10. resolve collects both fields in any
 * key order and builds Business once the object ends. accept writes them back as id, then
 * agencies.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.BusinessAgenciesQuery.Agencies
import app.graphql3.BusinessAgenciesQuery.Business
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAgenciesAdapter: Resolver<Business> {
    private val responseNames: List<String> = AbstractQueueBase.p(*arrayOf("id", "agencies"))
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Business {
        var id: String? = null
        var agencies: Agencies? = null

        // Keys can arrive in either order because each is matched by index. The id check is
        // evaluated first, so a body missing both keys reaches missingField for id before agencies
        // is checked.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> agencies = Adapters.obj(RangeWrapperAdapter10).resolve(reader, customScalarAdapters)
                else -> return Business(
                        id = id ?: CoroutineFailures.missingField(reader, "id"),
                        agencies = agencies ?: CoroutineFailures.missingField(reader, "agencies")
                )
            }
        }
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Business) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("agencies")
        Adapters.obj(RangeWrapperAdapter10).accept(writer, customScalarAdapters, value.agencies)
    }
}
