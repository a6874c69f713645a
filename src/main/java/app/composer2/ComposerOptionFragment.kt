package app.composer2

import androidx.fragment.app.activityViewModels
import com.meltatra.longtunman.feature.newComposer.media.vm.ComposerMediaActivityViewModel
import com.meltatra.longtunman.feature.newComposer.media.vm.ComposerMediaActivityViewModel.Screen

class ComposerOptionFragment :
    HiltPagedFragment<Screen>() {

    companion object {
        fun create(): ComposerOptionFragment {
            return ComposerOptionFragment()
        }
    }

    /**
     * Scoped to the activity, so every composer screen shares one ComposerMediaActivityViewModel
     * and its navigation.
     */
    override val viewModel by activityViewModels<ComposerMediaActivityViewModel>()
    override val state = Screen.OPTION

    /**
     * Pickers open by changing the shared screen state.
     */
    override fun openCategoryPicker() {
        viewModel.navigateToScreen(Screen.CATEGORY_EDIT)
    }

    override fun openTopicPicker() {
        viewModel.navigateToScreen(Screen.TOPICS_SUMMARY)
    }

    override fun openSentimentPicker() {
    }
}
