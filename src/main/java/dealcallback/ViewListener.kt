package dealcallback

import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import coupon.widget.CouponPriceView

/**
 * What the coupon deals list's rows (DealAdapter) report to its screen: the account header's
 * business name, the deals' section header and a coupon product's buy and terms buttons.
 */
interface ViewListener : RenriNexAccountHeaderView.Listener, SectionHeaderView.Listener, CouponPriceView.CouponPriceListener
