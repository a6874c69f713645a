/*
 * Declares the component method that injects a ComposerOptionsFragment.
 */
package app.composer.options;

import app.composer.article.ComposerOptionsFragment;

public interface ScreenInjector {
    void injectScreenHost(ComposerOptionsFragment composerOptionsFragment);
}
