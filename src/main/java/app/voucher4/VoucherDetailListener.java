package app.voucher4;

import com.meltatra.longtunman.feature.reservation.detail.activity.VoucherDetailActivity;

/** The injection call VoucherDetailActivityBase makes once its context is available. */
public interface VoucherDetailListener {
    void onVoucherDetailResult(VoucherDetailActivity activity);
}
