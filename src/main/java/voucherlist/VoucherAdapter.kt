/*
 * Builds the row holders for a voucher list that has two row kinds, voucher tickets and an
 * empty-state view, and wraps each kind in a FooterViewHolder.
 */
package voucherlist

import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.series.view2.SeriesTemplateView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import app.voucher.ui2.TicketVoucherView
import android.view.ViewGroup
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView

class VoucherAdapter(
    appExecutors: AppExecutors,
    listener: SeriesTemplateView
) : DaoListManager(appExecutors, listener) {

    enum class ViewType {
        VOUCHER,
        EMPTY,
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        // viewType is read as an ordinal of ViewType, so 0 gives a voucher row and 1 gives the
        // empty view. Any other value throws from entries, and reordering the enum changes which
        // view each number creates.
        return when (ViewType.entries[viewType]) {
            ViewType.VOUCHER -> {
                val view = TicketVoucherView(parent.context)
                FooterViewHolder(view)
            }
            ViewType.EMPTY -> {
                val view = EmptyUITemplateView(parent.context)
                FooterViewHolder(view)
            }
        }
    }
}
