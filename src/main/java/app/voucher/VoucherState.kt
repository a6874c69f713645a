package app.voucher

/**
 * What a bought voucher unit shows its owner: not yet usable, usable, past its period, or redeemed
 * ([getVoucherState]).
 */
enum class VoucherState {
    UPCOMING,
    AVAILABLE,
    EXPIRED,
    USED
}
