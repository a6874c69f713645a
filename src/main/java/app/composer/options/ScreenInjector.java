package app.composer.options;

/**
 * InjectableListScreenFragment casts its component to this to inject ComposerOptionsFragment.
 */
public interface ScreenInjector {
    void injectScreenHost(ComposerOptionsFragment composerOptionsFragment);
}
