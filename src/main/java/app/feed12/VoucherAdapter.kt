/*
 * Converts a nine-key VoucherUnitFragment to and from JSON, with a nested voucher object, three
 * optional date scalars, a status enum and a nested voucher_invoice object. fromJson gathers the
 * keys in any order into nullable locals, then requires six of them before building the result.
 * writeValue writes all nine keys in list order and emits null for absent dates. Date values go
 * through the Calendar adapter registered in customScalarAdapters under the DateType scalar type.
 */
package app.feed12

import app.adapter2.RegionEnumAdapter
import app.schema.DateType
import app.schema.VoucherUnitStatus
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.util.Calendar

object VoucherAdapter : Adapter<VoucherUnitFragment> {
    /**
     * Positions in this list are the branch numbers 0 to 8 in fromJson, and writeValue writes the
     * keys in the same sequence.
     */
    private val FIELD_NAMES = listOf("id", "code", "preview_code", "voucher", "redeemed_time", "status", "valid_from", "valid_to", "voucher_invoice")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherUnitFragment) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherUnitFragment {
        var id: String? = null
        var code: String? = null
        var previewCode: String? = null
        var voucher: VoucherUnitFragment.Voucher? = null
        var redeemedTime: Calendar? = null
        var status: VoucherUnitStatus? = null
        var validFrom: Calendar? = null
        var validTo: Calendar? = null
        var voucherInvoice: VoucherUnitFragment.VoucherInvoice? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = (StringAdapter).fromJson(reader, customScalarAdapters)
                1 -> code = (StringAdapter).fromJson(reader, customScalarAdapters)
                2 -> previewCode = (StringAdapter).fromJson(reader, customScalarAdapters)
                // obj(true) buffers the voucher object before parsing it, which lets the nested
                // adapter rewind over its keys.
                3 -> voucher = (ObjectWithPropertiesAdapter.obj(true)).fromJson(reader, customScalarAdapters)
                4 -> redeemedTime = (customScalarAdapters.responseAdapterFor<Calendar>(DateType.Companion.type).nullable()).fromJson(reader, customScalarAdapters)
                // status is read without nullable(), so a JSON null here is left to
                // RegionEnumAdapter, and an absent key is caught below.
                5 -> status = RegionEnumAdapter.fromJson(reader, customScalarAdapters)
                6 -> validFrom = (customScalarAdapters.responseAdapterFor<Calendar>(DateType.Companion.type).nullable()).fromJson(reader, customScalarAdapters)
                7 -> validTo = (customScalarAdapters.responseAdapterFor<Calendar>(DateType.Companion.type).nullable()).fromJson(reader, customScalarAdapters)
                8 -> voucherInvoice = (CartAdapter.obj()).fromJson(reader, customScalarAdapters)
                else -> {
                    // Checks run in key order and missingField throws, so only the first absent
                    // required key is reported: an object missing both code and status fails on
                    // code.
                    if (id == null) {
                        missingField(reader, "id")
                    }
                    if (code == null) {
                        missingField(reader, "code")
                    }
                    if (previewCode == null) {
                        missingField(reader, "preview_code")
                    }
                    if (voucher == null) {
                        missingField(reader, "voucher")
                    }
                    if (status == null) {
                        missingField(reader, "status")
                    }
                    if (voucherInvoice == null) {
                        missingField(reader, "voucher_invoice")
                    }
                    // redeemedTime, validFrom and validTo are passed through even when null, since
                    // no check covers them.
                    return VoucherUnitFragment(id, code, previewCode, voucher, redeemedTime, status, validFrom, validTo, voucherInvoice)
                }
            }
        }
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherUnitFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("preview_code")
        StringAdapter.toJson(writer, customScalarAdapters, value.previewCode)
        writer.name("voucher")
        ObjectWithPropertiesAdapter.obj(true).toJson(writer, customScalarAdapters, value.voucher)
        writer.name("redeemed_time")
        // The nullable() wrapper writes a JSON null for a null date instead of calling the
        // Calendar adapter.
        customScalarAdapters.responseAdapterFor<Calendar>(DateType.Companion.type).nullable().toJson(writer, customScalarAdapters, value.redeemedTime)
        writer.name("status")
        RegionEnumAdapter.encode(writer, customScalarAdapters, value.status)
        writer.name("valid_from")
        customScalarAdapters.responseAdapterFor<Calendar>(DateType.Companion.type).nullable().toJson(writer, customScalarAdapters, value.validFrom)
        writer.name("valid_to")
        customScalarAdapters.responseAdapterFor<Calendar>(DateType.Companion.type).nullable().toJson(writer, customScalarAdapters, value.validTo)
        writer.name("voucher_invoice")
        // voucher_invoice is written without buffering, whereas voucher above uses obj(true) for
        // both reading and writing.
        CartAdapter.obj().toJson(writer, customScalarAdapters, value.voucherInvoice)
    }
}
