/*
 * Declares the category-editing screen of the article composer. It uses the activity-scoped
 * ComposerArticleActivityViewModel, so it shares composer state with the other screens, and it
 * reports Screen.CATEGORY_EDIT as its composer type.
 */
package app.composer.article

import androidx.fragment.app.activityViewModels
import com.meltatra.longtunman.feature.newComposer.article.vm.ComposerArticleActivityViewModel
import com.meltatra.longtunman.feature.newComposer.article.vm.ComposerArticleActivityViewModel.Screen

class ArticleCategoryEditFragment : InjectedFragment<Screen>() {
    override val screenName = "post_create:category"

    /**
     * activityViewModels scopes the instance to the host activity, so every composer fragment
     * there receives the same view model.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel by activityViewModels<ComposerArticleActivityViewModel>()

    override fun getViewModel() = viewModel
    override fun getComposerType() = Screen.CATEGORY_EDIT

    companion object FACTORY {
        fun create(): ArticleCategoryEditFragment  = ArticleCategoryEditFragment()
    }
}
