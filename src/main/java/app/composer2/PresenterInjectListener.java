/*
 * Callback through which a component injects the ComposerCategoryFragment in HiltListFragment.
 */
package app.composer2;

public interface PresenterInjectListener {
    void onPresenterInject(ComposerCategoryFragment composerCategoryFragment);
}
