/*
 * BaseHiltShareFragment casts its generated component to this interface and calls inject once.
 */
package app.payment.ui2;

public interface ShareFragmentInjector {
    void inject(PaymentFragment appBaseComponent);
}
