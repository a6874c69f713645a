/*
 * Converts ConfigQuery.Pricing to and from a JSON object with two required fields, a string id and
 * a double price. resolve fills both by name in whatever order they arrive and then checks each
 * one, while write always emits id before price.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ConfigQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemIdPriceAdapter : Resolver<ConfigQuery.Pricing> {
    /**
     * The list order fixes the selectName results: 0 is id and 1 is price.
     */
    private val fieldNames = listOf("id", "price")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfigQuery.Pricing) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfigQuery.Pricing {
        var id: String? = null
        var price: Double? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> price = Adapters.DoubleAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // id is checked before price. With both missing, CoroutineFailures.fail is reached for id
        // first; with {"id":"a"} alone, it is reached for price.
        return ConfigQuery.Pricing(
            id = id ?: CoroutineFailures.fail(reader, "id"),
            price = price ?: CoroutineFailures.fail(reader, "price")
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConfigQuery.Pricing) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("price")
        Adapters.DoubleAdapter.accept(writer, customScalarAdapters, value.price)
    }
}
