/*
 * Component contract that performs member injection into a PaymentHistoryFragment.
 */
package app.hilt.fragment3;

public interface FragmentInjector {
    void inject(PaymentHistoryFragment fragment);
}
