/*
 * Injection contract that HiltMoreFragmentBase casts its generated component to.
 */
package app.fragment.base;

public interface FragmentInjector {
    void inject(MoreFragment fragment);
}
