/*
 * Creates view holders for a grouped list of payment-method rows and wraps each row view in
 * FooterViewHolder. The base DaoListManager receives the executors, the optional presenter and a
 * corner-radius dimension resource.
 */
package paymentmethodadapter

import android.view.ViewGroup
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.SeparatorView
import app.executor2.AppExecutors
import app.adapter3.DaoListManager
import app.wallet.fund.FundActionsContract as FundSource
import app.wallet.view.CreditCardView
import app.wallet.view.DeleteCardView
import app.wallet.view.PrimaryBadgeView
import app.wallet.view.SetPrimaryView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder

class BusinessAccountAdapter(
    appExecutors: AppExecutors, presenter: FundSource?
) : DaoListManager(
    appExecutors, presenter, R.dimen.default_corner_radius_8
) {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder = parent.context.run {
        // viewType is read as an index into the nested ViewType, so 4 maps to LOADING. A value
        // outside 0 to 5 throws, and reordering the enum changes every mapping.
        return@run when (ViewType.values()[viewType]) {
            ViewType.CARD -> FooterViewHolder(CreditCardView(this))
            ViewType.PROMPT_PAY -> FooterViewHolder(PrimaryBadgeView(this))
            ViewType.LOADING -> FooterViewHolder(BaseLoadingView(this))
            ViewType.SEPARATOR -> FooterViewHolder(SeparatorView(this))
            ViewType.SET_AS_PRIMARY -> FooterViewHolder(SetPrimaryView(this))
            ViewType.DELETE -> FooterViewHolder(DeleteCardView(this))
        }
    }

    /**
     * The declaration order sets the integer view type that each row kind uses.
     */
    enum class ViewType {
        CARD, PROMPT_PAY, SET_AS_PRIMARY, DELETE, LOADING, SEPARATOR
    }
}
