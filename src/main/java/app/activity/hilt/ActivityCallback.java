/*
 * Declares one no-argument callback, onBackPressedRefresh, for implementers to supply.
 */
package app.activity.hilt;

public interface ActivityCallback {

    void onBackPressedRefresh();
}
