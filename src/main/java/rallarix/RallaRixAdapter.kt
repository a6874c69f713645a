/*
 * Creates the row view holders for a DaoListManager list and passes a spacing dimension to the
 * base class. The viewType int is read as an index into OptionType's declaration order. Each
 * option maps to one custom view, and every view is wrapped in a FooterViewHolder.
 */
package rallarix

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.payment.ui.CouponPaymentView
import app.payment.ui.PurchaseHistoryItemView
import app.payment.ui.SponsorBoostView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.TextItemView
import provider.ParentIdProvider

class RallaRixAdapter(
    appExecutors: AppExecutors,
    parentIdProvider: ParentIdProvider?,
) : DaoListManager(
    appExecutors,
    parentIdProvider,
    R.dimen.default_spacing_8
) {

    enum class OptionType {
        /**
         * Order matters because viewType values index these entries: 0 is BOOST and 3 is EMPTY.
         * Reordering changes which view each type gets.
         */
        BOOST, COUPON, QUALIFY_EXTEND_TIME, EMPTY;
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StatefulViewHolder {
        val context = parent.context
        // A viewType outside 0..3 throws IndexOutOfBoundsException.
        when (OptionType.entries[viewType]) {
            OptionType.QUALIFY_EXTEND_TIME -> {
                val view = PurchaseHistoryItemView(context)
                return FooterViewHolder(view)
            }

            OptionType.BOOST -> {
                val view = SponsorBoostView(context)
                return FooterViewHolder(view)
            }

            OptionType.COUPON -> {
                val view = CouponPaymentView(context)
                return FooterViewHolder(view)
            }

            OptionType.EMPTY -> {
                val view = TextItemView(context)
                return FooterViewHolder(view)
            }
        }
    }
}
