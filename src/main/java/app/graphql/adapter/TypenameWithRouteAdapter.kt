/*
 * Reads and writes a voucher made of a "__typename" plus voucher-detail fragment fields. resolve
 * finds the type name, rewinds the reader, and then has PurchaseLimitAdapter read the object from
 * its start. accept writes the type name and then the fragment's fields into the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PurchaseLimitAdapter
import app.graphql3.VoucherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWithRouteAdapter : Resolver<VoucherQuery.Voucher> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherQuery.Voucher {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment reads the same object again from its start
        reader.rewind()
        // This runs only after the rewind, so the adapter starts at the object's first key rather
        // than where the type-name scan stopped.
        val voucherDetailFragment = PurchaseLimitAdapter.resolve(reader, customScalarAdapters)
        return VoucherQuery.Voucher(
        __typename = typename ?: CoroutineFailures.missingField(reader, "__typename"),
        voucherDetailFragment = voucherDetailFragment)
    }

    /**
     * Writes pairs only; the surrounding object must be opened and closed by the caller, with
     * "__typename" always first.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherQuery.Voucher) {
        writer.name("__typename")
        StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        PurchaseLimitAdapter.writeValue(writer, customScalarAdapters, value.voucherDetailFragment)
    }

}
