/*
 * Converts ArticleCategoryTravel from ConfigQuery to and from JSON as an object with two required
 * strings, id and name.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ConfigQuery.ArticleCategoryTravel
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdNameAdapter2 : Resolver<ArticleCategoryTravel> {
    private val FIELD_NAMES = listOf("id", "name")
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleCategoryTravel {
        var id: String? = null
        var name: String? = null
        while (true) {
            // Branch numbers are indexes into FIELD_NAMES, 0 for id and 1 for name; a new key
            // needs both a list entry and a branch with its index.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> name = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required. Each missing one is handed to CoroutineFailures.fail with its
        // key name, and id is checked before name.
        return ArticleCategoryTravel(
            id = id ?: CoroutineFailures.fail(reader, "id"),
            name = name ?: CoroutineFailures.fail(reader, "name")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleCategoryTravel) =
        writeValue(writer, customScalarAdapters, value)

    /**
     * Writes id and then name every time; the caller owns the enclosing object.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleCategoryTravel) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.name)
    }
}
