/*
 * HiltDelegateFragment casts its component to this type to inject a DraftFilterFragment.
 */
package app.draft2;

public interface ComponentFragmentInjector {
    void inject(DraftFilterFragment fragment);
}
