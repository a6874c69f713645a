/*
 * Component contract that performs member injection into a PaymentHistoryMenuFragment.
 */
package app.hilt.fragment3;

public interface FragmentComponentInjector {
    void inject(PaymentHistoryMenuFragment fragment);
}
