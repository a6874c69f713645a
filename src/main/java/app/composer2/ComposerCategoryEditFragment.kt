/*
 * Shows the composer's category edit screen, which ComposerOptionFragment opens from its category
 * picker. It binds to the activity-scoped ComposerMediaActivityViewModel, so it shares composer
 * state with the sibling composer fragments.
 */
package app.composer2

import androidx.fragment.app.activityViewModels
import com.meltatra.longtunman.feature.newComposer.media.vm.ComposerMediaActivityViewModel
import com.meltatra.longtunman.feature.newComposer.media.vm.ComposerMediaActivityViewModel.Screen

class ComposerCategoryEditFragment : HiltCallbackFragment<Screen>() {
    companion object {
        fun create(): ComposerCategoryEditFragment {
            return ComposerCategoryEditFragment()
        }
    }

    override val viewModel by activityViewModels<ComposerMediaActivityViewModel>()
    override val state = Screen.CATEGORY_EDIT

    override val screenName: String
        get() = "post_create:category"
}
