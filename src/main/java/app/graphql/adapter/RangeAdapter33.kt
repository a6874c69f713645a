/*
 * Handles the CurrentuserAgencyAdmins object of CurrentUserAgencyAdminBusinessesQuery, which holds
 * one required range object. BeforeDataAdapter26 reads and writes that object through
 * Adapters.obj. resolve fails when range is missing; accept writes the range key followed by the
 * nested object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.CurrentUserAgencyAdminBusinessesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeAdapter33 : Resolver<CurrentUserAgencyAdminBusinessesQuery.CurrentuserAgencyAdmins> {
    private val RESPONSE_NAMES = listOf("range",)
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            CurrentUserAgencyAdminBusinessesQuery.CurrentuserAgencyAdmins {
        var range: CurrentUserAgencyAdminBusinessesQuery.Range? = null

        // Only index 0 keeps the loop going; with a repeated range key, the last one parsed is
        // kept.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            range = Adapters.obj(BeforeDataAdapter26).resolve(reader, customScalarAdapters);
        }

        // A missing range stops parsing here rather than returning an object without it.
        if (range == null) fail(reader, "range")

        return CurrentUserAgencyAdminBusinessesQuery.CurrentuserAgencyAdmins(
            range = range);

    }
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: CurrentUserAgencyAdminBusinessesQuery.CurrentuserAgencyAdmins) {
        writer.name("range")
        // Uses the same adapter as resolve, so the nested shape matches in both directions.
        Adapters.obj(BeforeDataAdapter26).accept(writer, customScalarAdapters, value.range)
    }
}
