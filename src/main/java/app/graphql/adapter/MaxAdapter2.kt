/*
 * Reads and writes ConfigQuery.TextArticle, whose single max field is a nullable integer.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ConfigQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MaxAdapter2 : Resolver<ConfigQuery.TextArticle> {

    private val RESPONSE_NAMES = listOf("max")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfigQuery.TextArticle {
        var max: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // max is Int? and no require follows the loop, so a missing key produces
                // TextArticle(null) rather than an error.
                0 -> max = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        return ConfigQuery.TextArticle(max)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfigQuery.TextArticle) {
        // The max key is written for every value, including TextArticle(null), and the value
        // itself is handed to NullableIntAdapter.
        writer.name("max")
        Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.max)
    }
}
