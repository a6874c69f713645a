/*
 * Reads and writes a ConfigQuery.IapProduct, whose only field is pricing. The nested object is
 * delegated to ItemIdPriceAdapter through obj().
 */
package app.graphql.adapter

import app.graphql3.ConfigQuery
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

object PricingAdapter : Adapter<ConfigQuery.IapProduct> {
    private val RESPONSE_NAMES = listOf("pricing")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfigQuery.IapProduct {
        var pricing: ConfigQuery.Pricing? = null

        // selectName returns 0 only for pricing, and any other value ends the loop. Afterwards, a
        // pricing that never appeared is passed to missingField, because IapProduct requires it.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> pricing = ItemIdPriceAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ConfigQuery.IapProduct(
            pricing = pricing ?: missingField(reader, "pricing"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ConfigQuery.IapProduct,
    ) {
        writer.name("pricing")
        ItemIdPriceAdapter.obj().toJson(writer, customScalarAdapters, value.pricing)
    }
}
