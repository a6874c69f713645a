/*
 * Declares the callback HiltFragmentBase reaches by casting its generated component to inject a
 * DiamondPurchaseFragment.
 */
package app.hilt.fragment5;

public interface HiltInjector {
    void injectFragment(DiamondPurchaseFragment fragment);
}
