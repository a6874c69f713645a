package app.composer.article

import androidx.fragment.app.activityViewModels
import app.screen2.ScreenNamed
import com.meltatra.longtunman.feature.newComposer.article.vm.ComposerArticleActivityViewModel
import com.meltatra.longtunman.feature.newComposer.article.vm.ComposerArticleActivityViewModel.Screen

class TopicsSummaryFragment : HiltRecyclerFragment<Screen>(), ScreenNamed {

  companion object {
    fun create(): TopicsSummaryFragment {
      return TopicsSummaryFragment()
    }
  }

  override val screenName: String = "post_create:topic_summary"

  /**
   * Scoped to the hosting activity, so this fragment shares one view model instance with the other
   * composer fragments.
   */
  override val viewModel: ComposerArticleActivityViewModel by activityViewModels()

  override val state: Screen
    get() = Screen.TOPICS_SUMMARY
}
