/*
 * HiltBaseActivityFragment casts its generated component to this to inject a
 * PurchaseHistoryFragment.
 */
package purchase.history;

public interface HiltFragmentInjector {
    void inject(PurchaseHistoryFragment fragment);
}
