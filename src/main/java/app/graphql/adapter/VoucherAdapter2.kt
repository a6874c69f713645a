/*
 * Maps VoucherContentWatcherQuery's Data, whose only field "voucher" may be null. It is read and
 * written through TypenameWithRefAdapter2, wrapped in Adapters.obj and then Adapters.nullable.
 * Unlike the single-field adapters above, resolve never calls CoroutineFailures.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.VoucherContentWatcherQuery.Data
import app.graphql3.VoucherContentWatcherQuery.Voucher
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object VoucherAdapter2 : Resolver<Data> {
    private val FIELD_NAMES = AbstractQueueBase.singleFieldNames("voucher")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var voucher: Voucher? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The nullable wrapper sits outside obj, so the nullability applies to the voucher
                // object as a whole.
                0 -> voucher = Adapters.nullable(Adapters.obj(TypenameWithRefAdapter2, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the "voucher" key never appears, voucher stays null and Data is still built.
        return Data(
            voucher = voucher,
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        // The "voucher" name is written every time, even when value.voucher is null.
        writer.name("voucher")
        Adapters.nullable(Adapters.obj(TypenameWithRefAdapter2, true)).accept(writer, customScalarAdapters, value.voucher)
    }
}
