package voucherreview;

import com.meltatra.longtunman.feature.reservation.review.activity.VoucherPurchaseReviewActivity;

public interface VoucherPurchaseReviewInjector {

    /**
     * The injection call HiltVoucherPurchaseReviewActivity makes once its context is available, following the
     * pattern of the other injector interfaces.
     */
    void inject(VoucherPurchaseReviewActivity voucherPurchaseReviewActivity);
}
