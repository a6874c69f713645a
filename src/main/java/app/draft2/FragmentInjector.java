/*
 * HiltBaseFragment casts its component to this type to inject a DraftFragment.
 */
package app.draft2;

public interface FragmentInjector {
    void inject(DraftFragment fragment);
}
