/*
 * Converts one CurrentUserAgencyAdminBusinessesQuery.Data1 to and from JSON. The object has a
 * single required business field, and that field's contents are handled by
 * TypenameWithSummaryAdapter2 wrapped by Adapters.obj. accept forwards to write, and resolve scans
 * the object's names before building Data1.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserAgencyAdminBusinessesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Wraps the required "business" field of one entry of CurrentUserAgencyAdminBusinessesQuery's range.
 */
object BusinessAdapter2 : Resolver<CurrentUserAgencyAdminBusinessesQuery.Data1> {
    /**
     * The positions in this list are the values selectName returns, so they must match the
     * branches of the when in resolve.
     */
    private val fieldNames = listOf("business")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserAgencyAdminBusinessesQuery.Data1) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserAgencyAdminBusinessesQuery.Data1 {
        var business: CurrentUserAgencyAdminBusinessesQuery.Business? = null

        // selectName yields the position of the next name found in fieldNames, and any other
        // result ends the loop. If "business" appears twice, the later value overwrites the
        // earlier one.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> business = Adapters.obj(TypenameWithSummaryAdapter2, true).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing business field goes to CoroutineFailures.fail with its JSON name instead of
        // producing a Data1.
        return CurrentUserAgencyAdminBusinessesQuery.Data1(
            business = business ?: CoroutineFailures.fail(reader, "business")
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserAgencyAdminBusinessesQuery.Data1) {
        writer.name("business")
        Adapters.obj(TypenameWithSummaryAdapter2, true).accept(writer, customScalarAdapters, value.business)
    }
}
