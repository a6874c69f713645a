/*
 * Turns each view type the pending-payment list asks for into a new row view, built in the
 * parent's context and wrapped in a FooterViewHolder. The int view type is used as an index into
 * ViewType.entries, so whatever supplies a row's view type must use its entry's ordinal, and the
 * enum's order is part of that contract. The spacing dimension and colour resources are handed to
 * DaoListManager.
 */
package adapter

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.billing.view.BillingItemView
import app.billing.view.BoostDiscountView
import app.billing.view.ContactInfoView
import app.billing.view.CouponDiscountView
import app.billing.view.PaymentStatusView
import app.billing.view.PaymentSuccessView
import app.billing.view.ReservePurchasedView
import app.billing.view.SubscriptionProrateView
import app.billing.view.VoucherInfoView
import app.executor2.AppExecutors
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import paymentview.PaymentQrView
import sponsor.view.SponsorPurchaseView

/**
 * The rows of a pending payment (PendingPaymentViewModel): the business header, the payment's
 * detail, status, QR and result, the voucher rows and the boosts the invoice pays for. The
 * listener (the view model) is handed to each row.
 */
class PendingPaymentAdapter(
    appExecutors: AppExecutors,
    listener: Any?
) : DaoListManager(
    appExecutors,
    listener,
    R.dimen.default_spacing_8,
    R.color.containerSecondary
) {
    /** Each entry's ordinal is its view type. */
    enum class ViewType {
        /**
         * Ordinals run from LOADING = 0 to SPONSOR_INVOICE_ITEM = 13; inserting, removing or
         * reordering an entry shifts every ordinal after it, while appending at the end keeps the
         * existing ones.
         */
        LOADING,
        BUSINESS,
        PENDING_PAYMENT_DETAIL_SPONSOR_INVOICE,
        PENDING_PAYMENT_DETAIL_VOUCHER,
        PENDING_PAYMENT_DETAIL_COUPON,
        PENDING_PAYMENT_DETAIL_QUALIFY_EXTEND,
        PENDING_PAYMENT_STATUS,
        PENDING_PAYMENT_QR,
        PENDING_PAYMENT_FINISH,
        PENDING_PAYMENT_ADDITION_IFO,
        BRANOTIX_RESERVE,
        VOUCHER_CONTACT,
        SPONSOR_INVOICE_HEADER,
        SPONSOR_INVOICE_ITEM
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // entries[viewType] throws IndexOutOfBoundsException for any value outside 0..13, such as
        // 14 or -1; the when needs no else because it covers every entry, so an entry added
        // without a branch fails to compile.
        return when (ViewType.entries[viewType]) {
            ViewType.LOADING -> FooterViewHolder(BaseLoadingView(context))
            ViewType.BUSINESS -> FooterViewHolder(RenriNexAccountHeaderView(context))
            ViewType.PENDING_PAYMENT_DETAIL_SPONSOR_INVOICE -> FooterViewHolder(BoostDiscountView(context))
            ViewType.PENDING_PAYMENT_DETAIL_VOUCHER -> FooterViewHolder(BillingItemView(context))
            ViewType.PENDING_PAYMENT_DETAIL_COUPON -> FooterViewHolder(CouponDiscountView(context))
            ViewType.PENDING_PAYMENT_DETAIL_QUALIFY_EXTEND -> FooterViewHolder(SubscriptionProrateView(context))
            ViewType.PENDING_PAYMENT_STATUS -> FooterViewHolder(PaymentStatusView(context))
            ViewType.PENDING_PAYMENT_QR -> FooterViewHolder(PaymentQrView(context))
            ViewType.PENDING_PAYMENT_FINISH -> FooterViewHolder(PaymentSuccessView(context))
            ViewType.PENDING_PAYMENT_ADDITION_IFO -> FooterViewHolder(VoucherInfoView(context))
            ViewType.BRANOTIX_RESERVE -> FooterViewHolder(ReservePurchasedView(context))
            ViewType.VOUCHER_CONTACT -> FooterViewHolder(ContactInfoView(context))
            // The invoice header (12) and its boost rows (13) have separate view types, so
            // RecyclerView never recycles one kind's holder for the other.
            ViewType.SPONSOR_INVOICE_HEADER -> FooterViewHolder(SectionHeaderView(context))
            ViewType.SPONSOR_INVOICE_ITEM -> FooterViewHolder(SponsorPurchaseView(context))
        }
    }
}
