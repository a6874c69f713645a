/*
 * Component-side contract that HiltFragmentBase.inject casts to in order to inject a
 * RescheduleFragment.
 */
package app.hilt.fragmentbase;

import reschedule.RescheduleFragment;
public interface HiltFragmentInjector {
    void inject(RescheduleFragment rescheduleFragment);
}
