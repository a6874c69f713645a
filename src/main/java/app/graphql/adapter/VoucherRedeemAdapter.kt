/*
 * Converts the Data of VoucherUnitRedeemMutation to and from JSON. Its single required field,
 * voucher_unit_redeem, is a nested object that RedemptionAdapter reads and writes inside braces
 * supplied by obj().
 */
package app.graphql.adapter

import app.graphql3.VoucherUnitRedeemMutation
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object VoucherRedeemAdapter : Adapter<VoucherUnitRedeemMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherUnitRedeemMutation.Data {
        var voucherRedeem: VoucherUnitRedeemMutation.VoucherUnitRedeem? = null

        // Each match reassigns, so if the key repeats, the last object wins.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> voucherRedeem = RedemptionAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // With no voucher_unit_redeem key, missingField fails the parse; unlike the nullable
        // fields elsewhere, there is no null fallback here.
        return VoucherUnitRedeemMutation.Data(
                voucher_unit_redeem = voucherRedeem ?: missingField(reader, "voucher_unit_redeem")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherUnitRedeemMutation.Data) {
        writer.name("voucher_unit_redeem")
        RedemptionAdapter.obj().toJson(writer, customScalarAdapters, value.voucher_unit_redeem)
    }

    private val RESPONSE_NAMES = listOf("voucher_unit_redeem")
}
