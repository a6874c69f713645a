package app.composer.options;

/**
 * InjectableScreenFragment casts its component to this to inject CategoryMenuContainerFragment.
 */
public interface ActivityInjector {
    void injectActivityHost(CategoryMenuContainerFragment categoryMenuContainerFragment);
}
