package composermedia;

import com.meltatra.longtunman.feature.newComposer.media.activity.ComposerMediaActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface ComposerMediaInjector {
    void inject(ComposerMediaActivity target);
}
