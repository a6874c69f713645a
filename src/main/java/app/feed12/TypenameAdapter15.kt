/*
 * Converts FeedQueryData.Voucher1, which holds only __typename and a VoucherContentFragment read
 * from the same JSON object. resolve reads __typename, rewinds, and lets SaleItemAdapter read the
 * whole object for the fragment. accept writes __typename and then the fragment's fields into that
 * same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAdapter15 : Resolver<FeedQueryData.Voucher1> {
    private val FIELD_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.Voucher1 {
        var typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment's fields are read again from the start of the same object
        reader.rewind()
        val voucherContentFragment: VoucherContentFragment = SaleItemAdapter.resolve(reader, customScalarAdapters)
        // __typename is checked only after the fragment read, so SaleItemAdapter still runs when
        // it is missing.
        if (typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }
        return FeedQueryData.Voucher1(typename, voucherContentFragment)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.Voucher1) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // No key is written before this call, so the fragment's fields join the __typename key in
        // one object.
        SaleItemAdapter.accept(writer, customScalarAdapters, value.voucherContentFragment)
    }
}
