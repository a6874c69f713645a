package voucherlist

import com.meltatra.longtunman.common.base.view.EmptyUITemplateView

/**
 * The extra a list adapter is built with and hands to DaoListManager: what the list's rows are
 * bound from (VoucherListAdapter, ReviewStateAdapter). The inbox's empty row (ReviewStateAdapter) shows
 * no button, so it has no action.
 */
interface ListExtra : EmptyUITemplateView.ActionListener {
    override fun onAction() {}
}
