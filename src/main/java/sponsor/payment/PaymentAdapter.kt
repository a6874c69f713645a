/*
 * Creates view holders for the payment method list. DaoListManager is given the executors, a
 * possibly null listener and a corner radius dimension. Each viewType is an ItemType ordinal: 0 is
 * CARD, 1 is PROMPT_PAY and 2 is LOADING.
 */
package sponsor.payment

import android.view.ViewGroup

import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView

import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import paymentmethod.PaymentMethodListener
import app.payment.card.BasicPaymentView
import app.payment.card.CardPaymentView

class PaymentAdapter(
    appExecutors: AppExecutors,
    listener: PaymentMethodListener?
) : DaoListManager(
    appExecutors,
    listener,
    R.dimen.default_corner_radius_8
) {

    enum class ItemType {
        CARD,
        PROMPT_PAY,
        LOADING
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // Any other value throws ArrayIndexOutOfBoundsException. The when needs no else because
        // every constant is handled.
        return when (ItemType.values()[viewType]) {
            ItemType.CARD -> FooterViewHolder(CardPaymentView(context))
            ItemType.PROMPT_PAY -> FooterViewHolder(BasicPaymentView(context))
            ItemType.LOADING -> FooterViewHolder(BaseLoadingView(context))
        }
    }

}
