package composerarticle;

import com.meltatra.longtunman.feature.newComposer.article.activity.ComposerArticleActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface ComposerArticleInjector {
    void inject(ComposerArticleActivity target);
}
