/*
 * Declares the injection call that HiltActivity makes on its component, passing a
 * BditDialogFragment.
 */
package app.hilt.activity;

public interface ActivityInjector {
    void injectActivity(BditDialogFragment bditDialogFragment);
}
