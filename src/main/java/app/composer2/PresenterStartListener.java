/*
 * Callback through which a component injects the ComposerCategoryEditFragment in
 * HiltCallbackFragment.
 */
package app.composer2;

public interface PresenterStartListener {
    void onPresenterStart(ComposerCategoryEditFragment composerCategoryEditFragment);
}
