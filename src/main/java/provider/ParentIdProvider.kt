package provider

import app.payment.ui.CouponPaymentView
import app.payment.ui.PurchaseHistoryItemView
import app.payment.ui.SponsorBoostView

/**
 * The listener the purchase-option list hands its rows: coupon, boost and purchase-history rows.
 */
interface ParentIdProvider :
    CouponPaymentView.CouponListener,
    SponsorBoostView.BoostListener,
    PurchaseHistoryItemView.Listener
