/*
 * Marks the sentiment-editing screen by reporting Screen.SENTIMENT_EDIT as its state;
 * InjectedViewFragment supplies everything else.
 */
package app.composer.article

import com.meltatra.longtunman.feature.newComposer.article.vm.ComposerArticleActivityViewModel.Screen

class ArticleSentimentEditFragment : InjectedViewFragment() {
    override val state: Screen
        get() = Screen.SENTIMENT_EDIT

    companion object FACTORY {
        fun create(): ArticleSentimentEditFragment = ArticleSentimentEditFragment()
    }
}
