/*
 * Builds the list rows of a payment screen, turning each integer view type into a holder around
 * one of the billing, sponsor or header views. The view type is read as the position of a
 * PaymentItemType entry, so the enum's order defines the mapping. Every holder is a
 * FooterViewHolder, and only the header view gets extra configuration. The spacing and color
 * resources are passed up to DaoListManager.
 */
package sponsor.payment2

import android.view.ViewGroup
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import payment.listener.ViewTagListener
import sponsor.view.BoostStatusView
import sponsor.view.SponsorPurchaseView
import app.billing.view.BillingItemView
import app.billing.view.BoostDiscountView
import app.billing.view.ContactInfoView
import app.billing.view.CouponDiscountView
import app.billing.view.SubscriptionProrateView
import app.billing.view.VoucherInfoView

class PaymentItemAdapter(
    appExecutors: AppExecutors,
    extra: ViewTagListener?
) : DaoListManager(
    appExecutors,
    extra,
    R.dimen.default_spacing_8,
    R.color.containerSecondary
) {
    /**
     * The view type is the entry's position, so 0 builds the BUSINESS row and 1 the PAYMENT row.
     * Reordering or inserting entries changes which view each integer builds.
     */
    enum class PaymentItemType {
        BUSINESS,
        PAYMENT,
        PENDING_PAYMENT_DETAIL_SPONSOR_INVOICE,
        PENDING_PAYMENT_DETAIL_COUPON,
        PENDING_PAYMENT_DETAIL_VOUCHER,
        PENDING_PAYMENT_DETAIL_QUALIFY_EXTEND,
        PAYMENT_STATUS,
        PENDING_PAYMENT_ADDITION_IFO,
        PAYMENT_HEADER,
        VOUCHER_CONTACT
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StatefulViewHolder {
        val context = parent.context

        // A viewType outside 0 to 9 throws from entries[viewType]. The when is exhaustive, so a
        // new entry without a branch will not compile.
        return when (PaymentItemType.entries[viewType]) {
            PaymentItemType.PAYMENT -> FooterViewHolder(SponsorPurchaseView(context))
            PaymentItemType.PENDING_PAYMENT_DETAIL_SPONSOR_INVOICE-> FooterViewHolder(BoostDiscountView(context))
            PaymentItemType.PENDING_PAYMENT_DETAIL_VOUCHER-> FooterViewHolder(BillingItemView(context))
            PaymentItemType.PENDING_PAYMENT_DETAIL_QUALIFY_EXTEND-> FooterViewHolder(SubscriptionProrateView(context))
            PaymentItemType.PENDING_PAYMENT_DETAIL_COUPON-> FooterViewHolder(CouponDiscountView(context))
            PaymentItemType.PAYMENT_STATUS -> FooterViewHolder(BoostStatusView(context))
            PaymentItemType.PAYMENT_HEADER -> FooterViewHolder(SectionHeaderView(context).apply {
                // The margin and padding are set before the view is wrapped, so the header row
                // carries this spacing from its first bind.
                config = SectionHeaderView.Config(marginBottomRes = R.dimen.default_spacing_6,paddingBottomRes = R.dimen.default_spacing_12)
            })
            PaymentItemType.PENDING_PAYMENT_ADDITION_IFO -> FooterViewHolder(VoucherInfoView(context))
            PaymentItemType.BUSINESS -> FooterViewHolder(RenriNexAccountHeaderView(context))
            PaymentItemType.VOUCHER_CONTACT -> FooterViewHolder(ContactInfoView(context))
        }
    }
}
