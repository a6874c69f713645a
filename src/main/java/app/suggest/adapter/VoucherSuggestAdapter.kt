/*
 * Lays out voucher suggestions in a DaoListManager with a corner radius and container color
 * resource. View type numbers map to ViewType by ordinal. A TYPE row holds a horizontal-style
 * MerchantListView backed by the merchant adapter passed in, and VOUCHER and EMPTY rows hold a
 * voucher card and an empty-state template. isFullSpan decides which rows take the full width.
 */
package app.suggest.adapter

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.merchant.ui.MerchantListView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import app.voucher3.VoucherViewListener
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherCardView

class VoucherSuggestAdapter(
    appExecutors: AppExecutors, listener: VoucherViewListener,
    private val merchantAdapter: SuggestAdapter
) : DaoListManager(appExecutors, listener, R.dimen.default_corner_radius_8, R.color.containerSecondary) {
    /**
     * Indexes ViewType by position, not by view type: position 0 (EMPTY) and 1 (TYPE) are full
     * span, and 2 (VOUCHER) is not.
     */
    override fun isFullSpan(position: Int): Boolean {
        return when (ViewType.values()[position]) {
            ViewType.VOUCHER -> false
            ViewType.EMPTY, ViewType.TYPE -> true
        }
    }

    /**
     * Ordinals 0, 1 and 2 serve as view type ids and in isFullSpan, so the order of entries
     * matters.
     */
    enum class ViewType {
        EMPTY,
        TYPE,
        VOUCHER
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val viewHolder: StatefulViewHolder
        when (ViewType.values()[viewType]) {
            ViewType.TYPE -> {
                // Every TYPE holder gets the same merchantAdapter instance, so all merchant lists
                // share its data.
                val merchantListView = MerchantListView(parent.context)
                merchantListView.setAdapter(merchantAdapter)
                viewHolder = FooterViewHolder(merchantListView)
            }
            ViewType.VOUCHER -> {
                val voucherView = VoucherCardView(parent.context)
                viewHolder = FooterViewHolder(voucherView)
            }
            ViewType.EMPTY -> {
                val emptyView = EmptyUITemplateView(parent.context)
                viewHolder = FooterViewHolder(emptyView)
            }
        }
        return viewHolder
    }
}
