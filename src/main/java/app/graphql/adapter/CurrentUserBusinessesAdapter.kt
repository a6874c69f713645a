/*
 * Converts CurrentUserBusinessesQuery.Data, whose single required field "currentuser_businesses"
 * is an object handled by RangeAdapter10. Neither path wraps the object adapter in
 * Adapters.nullable. resolve checks that the field was set before it constructs Data.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserBusinessesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CurrentUserBusinessesAdapter : Resolver<CurrentUserBusinessesQuery.Data> {
    private val FIELD_NAMES: List<String> = listOf("currentuser_businesses")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserBusinessesQuery.Data) {
        writer.name("currentuser_businesses")
        Adapters.obj(RangeAdapter10, false).accept(writer, customScalarAdapters, value.currentuserBusinesses)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserBusinessesQuery.Data {
        var currentuserBusinesses: CurrentUserBusinessesQuery.CurrentuserBusinesses? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // With no nullable wrapper, the value is read directly as an object; the local
                // starts as null only so that a missing key can be detected.
                0 -> currentuserBusinesses = Adapters.obj(RangeAdapter10, false).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The local is still null here only when the key never appeared, and fail then receives
        // the JSON key name rather than the Kotlin property name.
        if (currentuserBusinesses == null) CoroutineFailures.fail(reader, "currentuser_businesses")
        return CurrentUserBusinessesQuery.Data(currentuserBusinesses)
    }
}
