/*
 * Reads and writes IapProductsQuery.OnIapProductDiamond, which holds only a required "sku" string.
 * resolve loops until selectName stops returning 0, then builds the object or calls
 * CoroutineFailures.fail; write emits "sku" through StringAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.IapProductsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SkuAdapter: Resolver<IapProductsQuery.OnIapProductDiamond> {
    private val FIELD_NAMES = listOf("sku")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IapProductsQuery.OnIapProductDiamond) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IapProductsQuery.OnIapProductDiamond {
        var _sku: String? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                // StringAdapter is the non-null variant, unlike the nullableStringAdapter used for
                // optional strings in other adapters here.
                0 -> _sku = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }
        // An empty "sku" string is kept; only an absent key reaches CoroutineFailures.fail.
        return IapProductsQuery.OnIapProductDiamond(
            _sku ?: CoroutineFailures.fail(reader, "sku")
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IapProductsQuery.OnIapProductDiamond) {
        writer.name("sku")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.sku)
    }
}
