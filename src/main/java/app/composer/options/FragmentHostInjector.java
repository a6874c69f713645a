package app.composer.options;

/**
 * InjectableCategoryMenuFragment casts its component to this to inject
 * CategoryMenuSelectionFragment.
 */
public interface FragmentHostInjector {
    void injectFragmentHost(CategoryMenuSelectionFragment categoryMenuSelectionFragment);
}
