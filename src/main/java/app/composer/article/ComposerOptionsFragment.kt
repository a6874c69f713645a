package app.composer.article

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.dravavik.BaseComposerActivity
import com.meltatra.longtunman.feature.composer.flow.model.DravaVikFlowData
import com.meltatra.longtunman.feature.newComposer.article.vm.ComposerArticleActivityViewModel
import com.meltatra.longtunman.feature.newComposer.article.vm.ComposerArticleActivityViewModel.Screen

class ComposerOptionsFragment : GenericHiltFragment<Screen>(), BaseComposerActivity.ComposerFragment {

  companion object {
    fun newInstance(): ComposerOptionsFragment {
      return ComposerOptionsFragment()
    }
  }

  /**
   * Scoped to the hosting activity; each picker below only asks this shared view model to switch
   * screens.
   */
  override val viewModel: ComposerArticleActivityViewModel by activityViewModels()

  override fun openCategoryPicker() {
    viewModel.navigateToScreen(Screen.CATEGORY_EDIT)
  }

  override fun openSentimentPicker() {
    viewModel.navigateToScreen(Screen.SENTIMENT_EDIT)
  }

  /**
   * Topic picking opens the summary screen rather than a dedicated edit screen.
   */
  override fun openTopicPicker() {
    viewModel.navigateToScreen(Screen.TOPICS_SUMMARY)
  }

  override val state: Screen
    get() = Screen.OPTION

  /** The options all have their defaults, so next always submits the post. */
  override val submitState: BaseComposerActivity.ComposerFragment.SubmitState
    get() = BaseComposerActivity.ComposerFragment.SubmitState.Success

  /**
   * The activity that hosts the options step: the post's flow data, the screen it shows, and the
   * steps the options open (topics, category and other options, comment settings, series) or end
   * with (submit).
   */
  interface ComposerHost {
    val flowData: DravaVikFlowData

    val screenName: String?

    fun onSaveStatusChanged()

    fun openTopicPicker()

    fun openArticleOption()

    fun getPublishDescription(context: Context): String?

    fun submitPost()

    fun navigateToFragment(fragment: Fragment)

    fun navigateToSeries(fragment: Fragment)
  }
}
