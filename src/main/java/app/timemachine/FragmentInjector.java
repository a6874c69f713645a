/*
 * Target type that ComponentFragmentLegacy casts its generated component to. It receives a
 * FilterSheetFragment.
 */
package app.timemachine;

public interface FragmentInjector {
    void inject(FilterSheetFragment fragment);
}
