/*
 * Shows the topics summary step for both the media and the article composer. The view model and
 * the reported state are chosen to match the hosting activity's composer.
 */
package app.composer.article

import androidx.fragment.app.activityViewModels
import app.dravavik.BaseComposerActivity.ComposerState
import app.screen2.ScreenNamed
import com.meltatra.longtunman.feature.newComposer.article.vm.ComposerArticleActivityViewModel
import com.meltatra.longtunman.feature.newComposer.article.vm.ComposerArticleActivityViewModel.Screen
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel
import com.meltatra.longtunman.feature.newComposer.media.activity.ComposerMediaActivity
import com.meltatra.longtunman.feature.newComposer.media.vm.ComposerMediaActivityViewModel

class TopicsSummaryFragment : HiltRecyclerFragment<ComposerState>(), ScreenNamed {

  companion object {
    fun create(): TopicsSummaryFragment {
      return TopicsSummaryFragment()
    }
  }

  override val screenName: String = "post_create:topic_summary"

  /**
   * Scoped to the hosting activity, so this fragment shares one view model instance with the other
   * composer fragments: the media composer's or the article composer's.
   */
  override val viewModel: BaseComposerViewModel by lazy {
    // The lazy block runs on first access, so the fragment must be attached by then. Any activity
    // that is not a ComposerMediaActivity gets the article view model.
    if (activity is ComposerMediaActivity) activityViewModels<ComposerMediaActivityViewModel>().value else activityViewModels<ComposerArticleActivityViewModel>().value
  }

  /**
   * The Screen value comes from the enum of the view model's own composer, so each activity sees
   * TOPICS_SUMMARY from its own screen set.
   */
  override val state: ComposerState
    get() = if (viewModel is ComposerMediaActivityViewModel) ComposerMediaActivityViewModel.Screen.TOPICS_SUMMARY else Screen.TOPICS_SUMMARY
}
