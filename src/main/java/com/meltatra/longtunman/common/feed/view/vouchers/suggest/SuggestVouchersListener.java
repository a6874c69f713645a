/*
 * Adds no methods and joins the voucher card and reserve suggest listeners into one type.
 */
package com.meltatra.longtunman.common.feed.view.vouchers.suggest;

public interface SuggestVouchersListener extends VoucherCardView.VoucherCardListener, ReserveSuggestView.Listener {
}
