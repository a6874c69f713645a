/*
 * Encodes and decodes VoucherUnitRedeemMutation.VoucherUnitRedeem with three fields: id,
 * redeemed_time and status. redeemed_time is a Calendar handled through the adapter
 * customScalarAdapters.f gives for DateType.type, wrapped by b_2.b. status is a VoucherUnitStatus
 * passed through RegionEnumAdapter both ways. b forwards to write, and a forwards to the private
 * builder.
 */
package app.graphql.adapter

import app.adapter2.RegionEnumAdapter
import app.graphql3.VoucherUnitRedeemMutation
import app.schema.DateType
import app.schema.VoucherUnitStatus
import java.util.Calendar
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

/**
 * @see [VoucherUnitRedeemMutation.VoucherUnitRedeem]
 */
internal object RedemptionAdapter : a_2<VoucherUnitRedeemMutation.VoucherUnitRedeem> {
    private val RESPONSE_NAMES = listOf(
        "id",
        "redeemed_time",
        "status"
    )

    override fun b(
        writer: h_2,
        customScalarAdapters: a0_2,
        value: VoucherUnitRedeemMutation.VoucherUnitRedeem,
    ) = write(writer, customScalarAdapters, value)

    override fun a(
        reader: f_2,
        customScalarAdapters: a0_2,
    ): VoucherUnitRedeemMutation.VoucherUnitRedeem = buildVoucherUnitRedeemMutationVoucherUnitRedeem(reader, customScalarAdapters)

    fun write(
        writer: h_2,
        customScalarAdapters: a0_2,
        value: VoucherUnitRedeemMutation.VoucherUnitRedeem,
    ) {
        writer.p0("id")
        b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("redeemed_time")
        // The date adapter is looked up from customScalarAdapters on every call, so writing
        // depends on what that object holds for DateType.type.
        b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).b(writer, customScalarAdapters, value.redeemedTime)
        writer.p0("status")
        RegionEnumAdapter.encode(writer, customScalarAdapters, value.status)
    }

    private fun buildVoucherUnitRedeemMutationVoucherUnitRedeem(
        reader: f_2,
        customScalarAdapters: a0_2,
    ): VoucherUnitRedeemMutation.VoucherUnitRedeem {
        var id: String? = null
        var redeemedTime: Calendar? = null
        var status: VoucherUnitStatus? = null

        while (true) {
            // Indices 0, 1 and 2 follow the order of RESPONSE_NAMES. Reordering that list without
            // reordering these branches would store values in the wrong variables.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = b_2.a.a(reader, customScalarAdapters)
                1 -> redeemedTime = b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).a(reader, customScalarAdapters)
                2 -> status = RegionEnumAdapter.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and status fall back to n4.f_2.a with their names, but redeemedTime does not. A
        // payload with id and status and no redeemed_time gives redeemedTime null.
        return VoucherUnitRedeemMutation.VoucherUnitRedeem(
            id = id ?: n4.f_2.a(reader, "id"),
            redeemedTime = redeemedTime,
            status = status ?: n4.f_2.a(reader, "status")
        )
    }
}
