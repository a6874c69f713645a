package app.fragment.hilt2;

/**
 * Injector entry point for {@link RescheduleFragment}.
 */
public interface FragmentInjectorCallback {

    /**
     * Injects the dependencies of the given fragment.
     *
     * @param fragment fragment to inject
     */
    void injectFragment(RescheduleFragment fragment);
}
