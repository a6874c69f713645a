/*
 * Reads the navigation header's user object and writes it back. id is the only field that must
 * appear; name and profile may be null or absent. Fields may arrive in any order, but writing
 * always emits them as id, name, profile.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.NavigationHeaderProfileWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** NavigationHeaderProfileWatcherQuery's user: the required id, the nullable name and profile (PhotoFieldAdapter). */
object NamedProfileAdapter : Resolver<NavigationHeaderProfileWatcherQuery.User> {
    private val RESPONSE_NAMES = listOf("id", "name", "profile")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NavigationHeaderProfileWatcherQuery.User {
        var id: String? = null
        var name: String? = null
        var profile: NavigationHeaderProfileWatcherQuery.Profile? = null
        // Example: {"id":"7","profile":null} ends with id = "7", name = null and profile = null.
        // Without an id key, CoroutineFailures.fail(reader, "id") is reached instead.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> name = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                2 -> profile = Adapters.nullable(Adapters.obj(PhotoFieldAdapter)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        return NavigationHeaderProfileWatcherQuery.User(
            id = id ?: CoroutineFailures.fail(reader, "id"),
            name = name,
            profile = profile
        )
    }

    /**
     * All three names are written even when name or profile is null, so the output always carries
     * the same keys.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NavigationHeaderProfileWatcherQuery.User) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.name)
        writer.name("profile")
        Adapters.nullable(Adapters.obj(PhotoFieldAdapter)).accept(writer, customScalarAdapters, value.profile)
    }
}
