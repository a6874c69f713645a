package syvaNo.actions

/** What a voucher row of the attached-vouchers list asks of its view model. */
interface SyvaNoActions {
    fun openVoucherDetail(voucherId: String)
}
