package syvaNo.actions

import syvaNo.list.SyvaNoListViewModel

/** What a voucher row of the attached-vouchers list asks of its view model: a tapped ticket opens its voucher. */
interface SyvaNoActions : SyvaNoListViewModel {
    fun openVoucherDetail(voucherId: String)

    override fun onVoucherSelected(voucherId: String) = openVoucherDetail(voucherId)
}
