/*
 * Callback that HiltBaseActivityFragment.inject invokes once, passing the fragment cast to
 * ComposerSelectCategoryFragment.
 */
package category.select;

public interface ComponentListenerRegistrar {
    void addListener(ComposerSelectCategoryFragment composerSelectCategoryFragment);
}
