/*
 * Converts DiamondPurchaseSaveMutation.Data to and from JSON whose one required field,
 * diamond_purchase_save, holds an object handled by IdQuantityAdapter through Adapters.nonNull.
 * Reading and writing use the same wrapped adapter, so a change on one side must be matched on the
 * other.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DiamondPurchaseSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DiamondPurchaseSaveAdapter : Resolver<DiamondPurchaseSaveMutation.Data> {
    private val fieldNames = listOf("diamond_purchase_save")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiamondPurchaseSaveMutation.Data) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiamondPurchaseSaveMutation.Data {
        var diamond_purchase_save: DiamondPurchaseSaveMutation.DiamondPurchaseSaveItem? = null

        // The loop stops at the first selectName result that is not 0.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> diamond_purchase_save = Adapters.nonNull(IdQuantityAdapter, false).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The snake_case JSON name maps to the camelCase diamondPurchaseSave property. If the key
        // never appeared, CoroutineFailures.fail is called with the JSON name.
        return DiamondPurchaseSaveMutation.Data(
            diamondPurchaseSave = diamond_purchase_save ?: CoroutineFailures.fail(reader, "diamond_purchase_save")
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiamondPurchaseSaveMutation.Data) {
        writer.name("diamond_purchase_save")
        Adapters.nonNull(IdQuantityAdapter, false).accept(writer, customScalarAdapters, value.diamondPurchaseSave)
    }
}
