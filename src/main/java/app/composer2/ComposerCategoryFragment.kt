/*
 * Shows the composer's category list screen as state Screen.CATEGORY, backed by the same
 * activity-scoped ComposerMediaActivityViewModel as the other composer fragments. It reports the
 * same screen name as ComposerCategoryEditFragment.
 */
package app.composer2

import androidx.fragment.app.activityViewModels
import com.meltatra.longtunman.feature.newComposer.media.vm.ComposerMediaActivityViewModel
import com.meltatra.longtunman.feature.newComposer.media.vm.ComposerMediaActivityViewModel.Screen

class ComposerCategoryFragment : HiltListFragment<Screen>() {
    companion object {
        fun create(): ComposerCategoryFragment {
            return ComposerCategoryFragment()
        }
    }

    override val viewModel by activityViewModels<ComposerMediaActivityViewModel>()
    override val state = Screen.CATEGORY

    override val screenName: String
        get() = "post_create:category"
}
