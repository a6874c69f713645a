/*
 * Converts one voucher unit of the voucher-units feed between JSON and Kotlin. fromJson collects
 * five fields by name in any order, then checks that the four required ones arrived, while
 * redeemed_time may be absent or null. toJson writes all five names in a fixed order, so the
 * redeemed_time name is emitted even when it has no value.
 */
package app.graphql.adapter

import app.adapter2.RegionEnumAdapter
import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.graphql3.VoucherUnitsFeedQuery
import app.schema.DateType
import app.schema.VoucherUnitStatus
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.util.Calendar

object VoucherDataAdapter : Adapter<VoucherUnitsFeedQuery.Data1> {
        /**
         * The order here sets the selectName indexes 0 to 4 used by the when branches, so adding a
         * field means appending a name and a branch together.
         */
        private val fieldNames = listOf("id", "code", "redeemed_time", "status", "voucher")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherUnitsFeedQuery.Data1 {
            var id: String? = null
            var code: String? = null
            var redeemedTime: Calendar? = null
            var status: VoucherUnitStatus? = null
            var voucher: VoucherUnitsFeedQuery.Voucher? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> code = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    // The Calendar adapter is looked up at run time from customScalarAdapters
                    // under DateType.type, so the result depends on what the caller registered for
                    // that scalar.
                    2 -> redeemedTime = Adapters.nullable(customScalarAdapters.responseAdapterFor<Calendar>(DateType.type)).fromJson(reader, customScalarAdapters)
                    // status is decoded into VoucherUnitStatus by RegionEnumAdapter.
                    3 -> status = RegionEnumAdapter.fromJson(reader, customScalarAdapters)
                    4 -> voucher = Adapters.obj(IdentifiedNodeAdapter, true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The checks cover id, code, status and voucher but leave out redeemed_time. A
            // response without that name therefore still builds a Data1, with redeemed_time null.
            if (id == null) {
                missingField(reader, "id")
            }
            if (code == null) {
                missingField(reader, "code")
            }
            if (status == null) {
                missingField(reader, "status")
            }
            if (voucher == null) {
                missingField(reader, "voucher")
            }
            return VoucherUnitsFeedQuery.Data1(
                    id = id,
                    code = code,
                    redeemed_time = redeemedTime,
                    status = status,
                    voucher = voucher
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherUnitsFeedQuery.Data1) {
            writer.name("id")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("code")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.code)
            writer.name("redeemed_time")
            // Uses the same run-time Calendar lookup and nullable wrapper as fromJson, so a value
            // written here reads back through the same adapter.
            Adapters.nullable(customScalarAdapters.responseAdapterFor<Calendar>(DateType.type)).toJson(writer, customScalarAdapters, value.redeemed_time)
            writer.name("status")
            RegionEnumAdapter.toJson(writer, customScalarAdapters, value.status)
            writer.name("voucher")
            Adapters.obj(IdentifiedNodeAdapter, true).toJson(writer, customScalarAdapters, value.voucher)
        }
    }
