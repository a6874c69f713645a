/*
 * Callback through which a component injects the PresenterBindFragment in HiltStateFragment.
 */
package app.composer2;

public interface PresenterBindListener {
    void onPresenterBind(PresenterBindFragment presenterBindFragment);
}
