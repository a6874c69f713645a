package g90;

import com.meltatra.longtunman.feature.sponsor.billing.history.activity.PaymentHistoryActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface PaymentHistoryActivityComponent {
    void injectPaymentHistoryActivity(PaymentHistoryActivity target);
}
