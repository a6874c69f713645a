/*
 * Parses the "data" array of SyteVanBillingBrareNixQuery into FundItem values, each read by
 * TypenameFragmentAdapter, and writes them back in the same shape. resolve fills a local list in
 * the name loop and requires it before building Range.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SyteVanBillingBrareNixQuery
import r4.JsonReader
import r4.JsonWriter

/**
 * Reads and writes SyteVanBillingBrareNixQuery.Range, whose only field is the "data" list.
 */
object DataWrapperAdapter: Resolver<SyteVanBillingBrareNixQuery.Range>  {
    private val RESPONSE_NAMES: List<String> = listOf("data")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SyteVanBillingBrareNixQuery.Range {
        var data: List<SyteVanBillingBrareNixQuery.FundItem>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The list wrapper itself has no nullable layer, so data holds either the whole
                // parsed list or stays null if the key never appeared.
                0 -> data = Adapters.list(
                    Adapters.nonNull(TypenameFragmentAdapter, true)
                ).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, an object with no "data" key leaves data null and sends "data" to
        // CoroutineFailures.fail, while {"data": []} yields a Range with an empty list.
        return SyteVanBillingBrareNixQuery.Range(
            data = data ?: CoroutineFailures.fail(reader, "data")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SyteVanBillingBrareNixQuery.Range) {
        writeValue(writer, customScalarAdapters, value)
    }

    private fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SyteVanBillingBrareNixQuery.Range) {
        writer.name("data")
        Adapters.list(
            Adapters.nonNull(TypenameFragmentAdapter, true)
        ).write(writer, customScalarAdapters, value.data)
    }
}
