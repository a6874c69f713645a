/*
 * Declares the member-injection entry for FeedVouchersActivity in the voucher feed.
 */
package app.vouchers.feed;

import com.meltatra.longtunman.feature.reservation.feed.activity.FeedVouchersActivity;

public interface FeedVouchersInjector {
    void inject(
            FeedVouchersActivity feedVouchersActivity
    );
}
