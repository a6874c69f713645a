/*
 * Callback that receives a MyVoucherActivity when a voucher action happens.
 */
package app.voucher2;

import com.meltatra.longtunman.feature.reservation.myVoucher.all.activity.MyVoucherActivity;

public interface MyVoucherActivityListener {
    void onMyVoucherAction(MyVoucherActivity activity);
}
