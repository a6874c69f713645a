/*
 * Reads and writes SearchItem2.OnSearchItemVoucher, whose single required field, voucher, is a
 * nested object handled by TypenameFragmentAdapter5. resolve and write use the same wrapped
 * adapter, so the shape that is read matches the shape that is written.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VoucherAdapter3 : Resolver<SearchItem2.OnSearchItemVoucher> {
    private val FIELD_NAMES = listOf("voucher")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem2.OnSearchItemVoucher) = write(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchItem2.OnSearchItemVoucher {
        var voucher: SearchItem2.Voucher? = null
        // Reading stops at the first result other than index 0, and a repeated voucher key keeps
        // the last object.
        while (reader.selectName(FIELD_NAMES) == 0) {
            voucher = Adapters.obj(TypenameFragmentAdapter5, true).resolve(reader, customScalarAdapters)
        }
        // If there is no voucher key, the value stays null and goes to reader.fail("voucher").
        return SearchItem2.OnSearchItemVoucher(
                voucher = voucher ?: reader.fail("voucher")
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem2.OnSearchItemVoucher) {
        writer.name("voucher")
        Adapters.obj(TypenameFragmentAdapter5, true).accept(writer, customScalarAdapters, value.voucher)
    }
}
