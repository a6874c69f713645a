/*
 * Converts CurrentUserUserHidesQuery.CurrentUser, an object with a string id and a nested
 * user_hides object handled by RangeAdapter12. resolve collects both fields in any order and
 * requires each of them. write emits id and then user_hides.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserUserHidesQuery
import r4.JsonReader
import r4.JsonWriter

object UserHidesAdapter : Resolver<CurrentUserUserHidesQuery.CurrentUser> {
    /**
     * The JSON key is user_hides while the local variable is userHides, and the branches below map
     * index 1 to it.
     */
    private val RESPONSE_NAMES = listOf("id", "user_hides")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserUserHidesQuery.CurrentUser) = write(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserUserHidesQuery.CurrentUser {
        var id: String? = null
        var userHides: CurrentUserUserHidesQuery.User_hides? = null
        while (true) {
            // Index 0 fills id and 1 fills userHides. A repeated key overwrites the earlier value,
            // and any other index ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> userHides = Adapters.typed(RangeAdapter12, false).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required, and id is passed to CoroutineFailures.fail before user_hides
        // is checked.
        if (id == null) {
            CoroutineFailures.fail(reader, "id")
        }
        if (userHides == null) {
            CoroutineFailures.fail(reader, "user_hides")
        }
        return CurrentUserUserHidesQuery.CurrentUser(
            id = id,
            user_hides = userHides
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserUserHidesQuery.CurrentUser) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("user_hides")
        Adapters.typed(RangeAdapter12, false).accept(writer, customScalarAdapters, value.user_hides)
    }
}
