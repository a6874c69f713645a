/*
 * Converts DiamondTransfersDiamondUsageQuery.To, an object holding one optional page that is read
 * and written through TypenameObjectAdapter3 wrapped in a nullable adapter. resolve leaves page
 * null when its key is missing or null, and write always emits the page key.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DiamondTransfersDiamondUsageQuery
import r4.JsonReader
import r4.JsonWriter

object PageWrapperAdapter : Resolver<DiamondTransfersDiamondUsageQuery.To> {
    private val RESPONSE_NAMES = listOf("page")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiamondTransfersDiamondUsageQuery.To) = write(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiamondTransfersDiamondUsageQuery.To {
        var page: DiamondTransfersDiamondUsageQuery.Page1? = null
        // With a single response name, 0 is the only match and any other result stops the loop. A
        // repeated page key keeps the last value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            page = Adapters.nullable(Adapters.obj(TypenameObjectAdapter3, true)).resolve(reader, customScalarAdapters)
        }
        // There is no presence check, because page is optional here.
        return DiamondTransfersDiamondUsageQuery.To(
            page = page
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiamondTransfersDiamondUsageQuery.To) {
        writer.name("page")
        Adapters.nullable(Adapters.obj(TypenameObjectAdapter3, true)).accept(writer, customScalarAdapters, value.page)
    }
}
