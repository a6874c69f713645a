/*
 * Reads and writes one range of CurrentUserAgencyAdminBusinessesQuery. The before cursor is kept
 * as given, and the data list is required; each entry is an object for BusinessAdapter2 or null.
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
 * Adapter for [CurrentUserAgencyAdminBusinessesQuery.Range]: the before cursor and the entries,
 * each of which may be null.
 */
object BeforeDataAdapter26 : Resolver<CurrentUserAgencyAdminBusinessesQuery.Range> {
    private val FIELD_NAMES: List<String> = listOf("before", "data")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserAgencyAdminBusinessesQuery.Range {
        var before: String? = null
        var data: List<CurrentUserAgencyAdminBusinessesQuery.Data1?>? = null
        while (true) {
            // Index 0 is before and 1 is data, matching FIELD_NAMES' order, so reordering that
            // list would swap the fields; any other result ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                // BusinessAdapter2 goes into Adapters.obj with no second argument, unlike the list
                // adapters in the other range files, which pass true.
                1 -> data = Adapters.list(Adapters.nullable(Adapters.obj(BusinessAdapter2))).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only data is required: a missing before gives a null cursor, while a missing data goes
        // to CoroutineFailures.missingField.
        return CurrentUserAgencyAdminBusinessesQuery.Range(
            before = before,
            data = data ?: CoroutineFailures.missingField(reader, "data"),
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserAgencyAdminBusinessesQuery.Range) {
        writer.name("before")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
        writer.name("data")
        Adapters.list(Adapters.nullable(Adapters.obj(BusinessAdapter2))).accept(writer, customScalarAdapters, value.data)
    }
}
