/*
 * Reads and writes UserProfileNavigationQuery.Data1, a required string id and a required int
 * total. resolve gathers both in any order and then builds Data1; accept writes id first, then
 * total.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.UserProfileNavigationQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for [UserProfileNavigationQuery.Data1]
 */
object IdTotalAdapter2 : Resolver<UserProfileNavigationQuery.Data1> {

    private val FIELD_NAMES: List<String> = listOf(
        "id",
        "total",
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserProfileNavigationQuery.Data1 {
        var id: String? = null
        var total: Int? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> total = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // Example: {"total": 3, "id": "u1"} gives Data1(id = "u1", total = 3). With {"id": "u1"}
        // alone, total stays null and missingField is called for "total".
        return UserProfileNavigationQuery.Data1(
            id = id ?: CoroutineFailures.missingField(reader, "id"),
            total = total ?: CoroutineFailures.missingField(reader, "total")
        )
    }

    /**
     * Writes names and values only, relying on the caller to have opened the enclosing JSON
     * object.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProfileNavigationQuery.Data1) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("total")
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.total)
    }
}
