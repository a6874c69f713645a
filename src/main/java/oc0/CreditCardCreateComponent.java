package oc0;

import com.meltatra.longtunman.feature.sponsor.paymentMethod.creditcardCreate.activity.CreditCardCreateActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface CreditCardCreateComponent {
    void inject(CreditCardCreateActivity target);
}
