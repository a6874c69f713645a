/*
 * Shows the composer's options page as state Screen.OPTION. Picker requests go to other composer
 * screens through the activity-scoped ComposerMediaActivityViewModel, which both category
 * fragments also use.
 */
package app.composer2

import androidx.fragment.app.activityViewModels
import app.dravavik.BaseComposerActivity
import com.meltatra.longtunman.feature.newComposer.media.vm.ComposerMediaActivityViewModel
import com.meltatra.longtunman.feature.newComposer.media.vm.ComposerMediaActivityViewModel.Screen

class ComposerOptionFragment :
    HiltPagedFragment<Screen>(), BaseComposerActivity.ComposerFragment {

    companion object {
        fun create(): ComposerOptionFragment {
            return ComposerOptionFragment()
        }
    }

    override val viewModel by activityViewModels<ComposerMediaActivityViewModel>()
    override val state = Screen.OPTION

    /** The options all have their defaults, so next always submits the post. */
    override val submitState: BaseComposerActivity.ComposerFragment.SubmitState
        get() = BaseComposerActivity.ComposerFragment.SubmitState.Success

    /**
     * Switches the shared view model to the screen that ComposerCategoryEditFragment displays.
     */
    override fun openCategoryPicker() {
        viewModel.navigateToScreen(Screen.CATEGORY_EDIT)
    }

    /**
     * Moves the shared view model to the topics summary screen instead of opening a picker inside
     * this fragment.
     */
    override fun openTopicPicker() {
        viewModel.navigateToScreen(Screen.TOPICS_SUMMARY)
    }

    override fun openSentimentPicker() {
    }
}
