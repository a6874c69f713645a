package voucherqr;

import com.meltatra.longtunman.feature.reservation.myVoucher.qr.activity.MyVoucherQrActivity;

public interface MyVoucherQrInjector {

    /**
     * The injection call HiltMyVoucherQrActivity makes once its context is available, following the
     * pattern of the other injector interfaces.
     */
    void inject(MyVoucherQrActivity myVoucherQrActivity);
}
