package dealcallback

import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import coupon.widget.CouponPriceView

/**
 * What the coupon deals list's rows (DealAdapter) report to its screen: the account header's
 * business name and a coupon product's buy and terms buttons.
 */
interface ViewListener : RenriNexAccountHeaderView.Listener, CouponPriceView.CouponPriceListener
