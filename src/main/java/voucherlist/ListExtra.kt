package voucherlist

/**
 * The extra a list adapter is built with and hands to DaoListManager: what the list's rows are
 * bound from (VoucherListAdapter, ReviewStateAdapter).
 */
interface ListExtra
