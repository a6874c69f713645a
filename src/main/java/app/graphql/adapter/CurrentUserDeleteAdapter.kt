/*
 * Reads and writes the currentuser_delete mutation result, an optional nested object handled by
 * IdAdapter3 behind Adapters.nullable. No fail check follows the loop, so resolve leaves the field
 * null when the key is missing. accept writes the key every time and lets the nullable wrapper
 * handle the value.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserDeleteMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CurrentUserDeleteAdapter : Resolver<CurrentUserDeleteMutation.Data> {
    private val RESPONSE_NAMES = listOf("currentuser_delete",)

    override fun resolve(
        reader: JsonReader, customScalarAdapters: CustomScalarAdapters
    ): CurrentUserDeleteMutation.Data {
        var currentuserDelete: CurrentUserDeleteMutation.CurrentuserDelete? = null

        // Stops at the first name that is not index 0; repeated keys keep the last value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            currentuserDelete =
                Adapters.nullable(Adapters.obj(IdAdapter3)).resolve(reader, customScalarAdapters)

        }

        return CurrentUserDeleteMutation.Data(
            currentuserDelete = currentuserDelete
        )

    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CurrentUserDeleteMutation.Data
    ) {
        writer.name("currentuser_delete")
        // Uses the same wrapper chain as resolve, so both directions agree on the nested shape.
        Adapters.nullable(Adapters.obj(IdAdapter3))
            .accept(writer, customScalarAdapters, value.currentuserDelete)
    }
}
