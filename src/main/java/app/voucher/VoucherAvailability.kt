/*
 * True only for a voucher that is active, not sold out and live.
 */
package app.voucher

import app.feed12.VoucherContentFragment
import app.schema.VoucherStatus

fun VoucherContentFragment.isAvailableForSale(): Boolean {
    return active && !sold_out && status == VoucherStatus.live
}
