package dravavik.options

import androidx.fragment.app.Fragment
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel
import composer.ComposerNavigation.ComposerState

/**
 * The composer's options step (how the post is saved, and its category, sentiment and topics),
 * kept in the composer's view model; the subclass says which step it is and opens the pickers.
 */
abstract class PostOptionsFragment<CS : ComposerState> : Fragment() {
    abstract val viewModel: BaseComposerViewModel

    abstract val state: CS

    abstract fun openCategoryPicker()

    abstract fun openSentimentPicker()

    abstract fun openTopicPicker()

    /** The view model behind the options step; the article composer says whether its post may take a category. */
    interface Host { fun isCategorySelectable(): Boolean = true }

    enum class SaveOption {
        POST,
        DRAFT,
        SCHEDULE,
    }
}
