/*
 * Declares one operation, inject, which takes a BillingPaymentActivity and returns nothing.
 */
package app.billing.inject;

import com.meltatra.longtunman.feature.sponsor.billing.payment.activity.BillingPaymentActivity;

public interface BillingPaymentInjector {
    void inject(BillingPaymentActivity activity);
}
