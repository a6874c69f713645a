package app.boost.navigation

import app.base2.BaseActivity
import com.meltatra.longtunman.feature.sponsor.coupon.coupon.activity.CouponActivity

/**
 * Opens the boost's screens from the host activity, fetched on every call; nothing opens once the
 * host is gone (null).
 */
class DefaultBoostNavigator(private val getActivity: () -> BaseActivity?) : BoostNavigator {

    override fun buyCoupon(businessId: String) {
        val activity = getActivity() ?: return
        activity.startActivity(CouponActivity.createIntent(activity, businessId))
    }
}
