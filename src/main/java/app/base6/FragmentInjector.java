/*
 * Lets a component inject its dependencies into an InboxFragment.
 */
package app.base6;

public interface FragmentInjector {
    void injectFragment(InboxFragment inboxFragment);
}
