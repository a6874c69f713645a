package zb0;

import com.meltatra.longtunman.feature.sponsor.coupon.coupon.activity.CouponActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface CouponComponent {
    void inject(CouponActivity target);
}
