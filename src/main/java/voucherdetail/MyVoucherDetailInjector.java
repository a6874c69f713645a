package voucherdetail;

import com.meltatra.longtunman.feature.reservation.myVoucher.detail.activity.MyVoucherDetailActivity;

public interface MyVoucherDetailInjector {

    /**
     * The injection call HiltMyVoucherDetailActivity makes once its context is available, following the
     * pattern of the other injector interfaces.
     */
    void inject(MyVoucherDetailActivity myVoucherDetailActivity);
}
