/*
 * Maps a voucher unit to its display state, promo code, name and validity text. getVoucherStatus
 * hands the unit's redeemed time and status to getVoucherState.
 */
package app.voucher

import android.content.Context
import app.feed12.VoucherUnitFragment
import app.schema.VoucherUnitStatus
import java.util.Calendar

fun getVoucherState(redeemedTime: Calendar?, status: VoucherUnitStatus): VoucherState {
    // A redeemed time wins over status, so a live unit that was redeemed shows as used.
    if (redeemedTime != null) {
        return VoucherState.USED
    }
    return when (status) {
        VoucherUnitStatus.scheduled -> VoucherState.UPCOMING
        VoucherUnitStatus.live -> VoucherState.AVAILABLE
        VoucherUnitStatus.ended -> VoucherState.EXPIRED
        // Unrecognised statuses are shown as expired.
        VoucherUnitStatus.UNKNOWN__ -> VoucherState.EXPIRED
    }
}

fun VoucherUnitFragment.getPromoCode(): String? {
    // Null when the invoice has no payment.
    return voucherInvoice.payment?.id
}

fun VoucherUnitFragment.getVoucherName(): String {
    return voucher.voucherFragment.voucherContentFragment.voucherPropertiesFragment.properties.name
}

fun VoucherUnitFragment.getVoucherStatus(): VoucherState {
    return getVoucherState(
        redeemedTime = redeemedTime,
        status = status
    )
}

fun VoucherUnitFragment.getValidPeriodText(context: Context): String {
    return formatValidPeriod(context, validFrom, validTo)
}
