/*
 * Adds no methods and joins the voucher shortcut and shortcut click listeners into one type.
 */
package com.meltatra.longtunman.common.feed.view.voucher;

public interface VoucherFeedListener extends VoucherShortcutView.Listener,
        ShortcutView.ShortcutClickListener {
}
