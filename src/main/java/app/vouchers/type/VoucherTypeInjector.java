/*
 * Declares the member-injection entry for VoucherTypeActivity.
 */
package app.vouchers.type;

import com.meltatra.longtunman.feature.reservation.type.activity.VoucherTypeActivity;

public interface VoucherTypeInjector {
    void inject(
            VoucherTypeActivity voucherTypeActivity
    );
}
