package dravavik.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics5.setDebouncedClickListener
import app.binding.DravaVikOptionBinding
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel
import composer.ComposerNavigation.ComposerState

/**
 * The composer's options step (how the post is saved, and its category, sentiment and topics),
 * kept in the composer's view model; the subclass says which step it is and opens the pickers. Its
 * view is the options list (fragment_article_composer_option), whose rows open them.
 */
abstract class PostOptionsFragment<CS : ComposerState> : Fragment() {
    abstract val viewModel: BaseComposerViewModel

    abstract val state: CS

    abstract fun openCategoryPicker()

    abstract fun openSentimentPicker()

    abstract fun openTopicPicker()

    /** Who may comment on the post, where the step offers it (the article composer's). */
    open fun openCommentSettings() {}

    /** The page's series the post joins, where the step offers it. */
    open fun openSeriesPicker() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DravaVikOptionBinding.inflate(inflater, container, false).apply {
            viewCategory.setDebouncedClickListener({ null }) { openCategoryPicker() }
            viewSentiment.setDebouncedClickListener({ null }) { openSentimentPicker() }
            viewTopic.setDebouncedClickListener({ null }) { openTopicPicker() }
            vCommentSettings.setDebouncedClickListener({ null }) { openCommentSettings() }
            viewAddToSeries.setDebouncedClickListener({ null }) { openSeriesPicker() }
        }.root

    /** The view model behind the options step; the article composer says whether its post may take a category. */
    interface Host { fun isCategorySelectable(): Boolean = true }

    enum class SaveOption {
        POST,
        DRAFT,
        SCHEDULE,
    }
}
