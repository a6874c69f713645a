/*
 * Converts OnUser from AccountByAliasQuery to and from JSON as an object with one required string,
 * id.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.AccountByAliasQuery.OnUser
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ObjectIdAdapter : Resolver<OnUser> {
    private val FIELD_NAMES = listOf("id")
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnUser {
        var id: String? = null
        while (true) {
            // selectName yields 0 for id; any other result stops the loop, and a repeated id keeps
            // the last value.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent id is never stored as null; it goes to CoroutineFailures.fail with the key
        // name.
        return OnUser(
            id = id ?: CoroutineFailures.fail(reader, "id")
        )
    }

    /**
     * Produces the same output as writeValue, which it only forwards to.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnUser) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnUser) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.getId())
    }
}
