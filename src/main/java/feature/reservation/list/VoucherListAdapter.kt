/*
 * Supplies row view holders for a voucher list built on DaoListManager, which receives the list
 * extra and a corner radius dimension. createItemViewHolder turns the integer view type into a
 * RowType by position and wraps a loading view, a voucher ticket view or a text view in a
 * FooterViewHolder.
 */
package feature.reservation.list

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.TextItemView
import com.meltatra.longtunman.feature.reservation.view.VoucherTicketView
import voucherlist.ListExtra

class VoucherListAdapter(
    appExecutors: AppExecutors,
    extra: ListExtra?,
) : DaoListManager(appExecutors, extra, R.dimen.default_corner_radius_6) {

    /**
     * Row types
     *
     * 1. LOADING
     * 2. ITEM
     * 3. EMPTY
     */
    enum class RowType { LOADING, ITEM, EMPTY }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // viewType indexes RowType.entries, so it must be 0 to 2; any other value throws
        // IndexOutOfBoundsException, and reordering the enum changes which view each type gets.
        return when (RowType.entries[viewType]) {
            RowType.LOADING -> FooterViewHolder(BaseLoadingView(context))
            RowType.ITEM -> FooterViewHolder(
                VoucherTicketView(context).apply {
                    setViewBackgroundColor(R.color.containerSecondary)
                    // Every ticket row gets the secondary container background and the same fixed
                    // view tag.
                    viewTag = VoucherTicketView.ViewTag("reserve:all:detail")
                },
            )
            RowType.EMPTY -> FooterViewHolder(TextItemView(context))
        }
    }
}
