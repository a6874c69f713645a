package app.hilt.fragmentbase;

/**
 * HiltFragmentBase.inject casts the generated component to this type for RescheduleFragment.
 */
public interface HiltFragmentInjector {
    void inject(RescheduleFragment rescheduleFragment);
}
