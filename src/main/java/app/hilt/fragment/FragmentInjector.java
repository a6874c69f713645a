/*
 * Declares the call HiltFragment makes on its component to inject a FollowingAccountFragment.
 */
package app.hilt.fragment;

public interface FragmentInjector {
    void injectFragment(FollowingAccountFragment fragment);
}
