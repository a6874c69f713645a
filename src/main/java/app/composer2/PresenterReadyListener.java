/*
 * Callback through which a component injects the ComposerOptionFragment in HiltPagedFragment.
 */
package app.composer2;

public interface PresenterReadyListener {
    void onPresenterReady(ComposerOptionFragment composerOptionFragment);
}
