package z80;

import com.meltatra.longtunman.feature.sponsor.billing.detail.activity.PaymentDetailActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface PaymentDetailActivityComponent {
    void injectPaymentDetailActivity(PaymentDetailActivity target);
}
