/*
 * Callback that HiltBaseFragment.inject invokes once, passing the fragment cast to
 * CategoryFragment.
 */
package category;

public interface FragmentInjector {
    void inject(CategoryFragment categoryFragment);
}
