package app.voucher.action

/**
 * What a screen does with a voucher: open it, open a voucher type, claim it, copy its code.
 */
interface VoucherActions {
    fun openVoucher(voucherId: String)

    fun openVoucherBySlug(slug: String, name: String?)

    fun claim(voucherId: String)

    fun copyCode(code: String)

    /** The same copy under the name the code screen calls it by. */
    fun copyToClipboard(code: String) = copyCode(code)
}
