/*
 * Builds view holders for the deals list. DaoListManager is given the executors, the view
 * listener, a spacing dimension and a background color resource. The viewType integer is read as
 * an ItemType ordinal, and each type maps to one view wrapped in FooterViewHolder.
 */
package sponsor.deals

import android.view.ViewGroup

import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView

import app.adapter3.DaoListManager
import dealcallback.ViewListener
import coupon.widget.AvailableCouponView
import coupon.widget.CouponPriceView
import app.executor2.AppExecutors
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder

class DealAdapter(
    appExecutors: AppExecutors,
    viewListener: ViewListener
) : DaoListManager(
    appExecutors,
    viewListener,
    R.dimen.default_spacing_8,
    R.color.containerSecondary
) {

    /**
     * Order matters here. A viewType is a constant's ordinal, so reordering or inserting entries
     * changes which view a given number creates.
     */
    enum class ItemType {
        LOADING,
        ACCOUNT,
        COUPON_BALANCE,
        SPECIAL_DEAL_HEADER,
        COUPON_PRODUCT_ITEM
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // An int outside 0..4 throws ArrayIndexOutOfBoundsException. For example, viewType 3
        // selects SPECIAL_DEAL_HEADER.
        return when (ItemType.values()[viewType]) {
            ItemType.SPECIAL_DEAL_HEADER -> {
                val view = SectionHeaderView(context).apply {
                    // Only the header gets a config, with start padding from default_spacing_12.
                    config = SectionHeaderView.Config(paddingStartRes = R.dimen.default_spacing_12)
                }
                FooterViewHolder(view)
            }
            ItemType.COUPON_PRODUCT_ITEM -> FooterViewHolder(CouponPriceView(context))
            ItemType.COUPON_BALANCE -> FooterViewHolder(AvailableCouponView(context))
            ItemType.ACCOUNT -> FooterViewHolder(RenriNexAccountHeaderView(context))
            ItemType.LOADING -> FooterViewHolder(BaseLoadingView(context))
        }
    }

}
