package dravavik.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.analytics5.setDebouncedClickListener
import app.binding.DravaVikOptionBinding
import app.schema.ArticleStatus
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.datepicker.BditDatePicker
import com.meltatra.longtunman.feature.commentSettings.activity.CommentSettingsActivity
import com.meltatra.longtunman.feature.composer.flow.model.DravaVikFlowData
import com.meltatra.longtunman.feature.locationTag.activity.LocationTagActivity
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel
import com.meltatra.longtunman.feature.series.selectSeries.activity.SelectSeriesActivity
import composer.ComposerNavigation.ComposerState
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import locationtag.LocationTagFragment

/**
 * The composer's options step (how the post is saved, and its category, sentiment and topics),
 * kept in the composer's view model; the subclass says which step it is and opens the pickers. Its
 * view is the options list (fragment_article_composer_option), whose rows open them and show what
 * is chosen.
 */
abstract class PostOptionsFragment<CS : ComposerState> : Fragment() {
    abstract val viewModel: BaseComposerViewModel

    abstract val state: CS

    abstract fun openCategoryPicker()

    abstract fun openSentimentPicker()

    abstract fun openTopicPicker()

    // The comment permission is set on its own screen; its result becomes the post's setting.
    private val commentSettingsLauncher =
        registerForActivityResult(CommentSettingsActivity.CommentSettingsResultContract()) { result ->
            if (result is CommentSettingsActivity.CommentSettingsResult.Success) viewModel.setCanComment(result.isEnabled)
        }

    // A series belongs to the page that posts; the chosen one (or none) becomes the post's series.
    private val seriesLauncher = registerForActivityResult(SelectSeriesActivity.Contract()) { result ->
        if (result is SelectSeriesActivity.Result.Success) {
            viewModel.setSeriesData(result.selectedSeries?.let { BaseComposerViewModel.SeriesData(it.seriesId, it.seriesName) })
        }
    }

    // The tagged place; a success without it untags the post, a cancel keeps it.
    private val locationTagLauncher = registerForActivityResult(LocationTagActivity.SelectLocationContract()) { result ->
        if (result is LocationTagActivity.SelectLocationResult.Success) {
            if (result.locationId != null && result.isLocationLocal != null) {
                viewModel.loadLocation(result.locationId, result.isLocationLocal)
            } else {
                viewModel.clearLocation()
            }
        }
    }

    /** Who may comment on the post. */
    fun openCommentSettings() {
        commentSettingsLauncher.launch(CommentSettingsActivity.createIntent(requireContext(), viewModel.isCanComment))
    }

    /** The page's series the post joins. */
    fun openSeriesPicker() {
        val pageId = viewModel.authorInfo?.id ?: return
        val current = viewModel.getSeriesData()?.let { DravaVikFlowData.AddedToSeriesData(it.seriesId, it.seriesName) }
        seriesLauncher.launch(SelectSeriesActivity.createIntent(requireContext(), pageId, current))
    }

    private fun openLocationTag() {
        val intent = LocationTagActivity.createIntent(requireContext())
        intent.putExtras(LocationTagFragment.createArgs(viewModel.getLocationId(), LocationTagFragment.CreatingType.POST))
        locationTagLauncher.launch(intent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DravaVikOptionBinding.inflate(inflater, container, false).apply {
            viewCategory.setDebouncedClickListener({ null }) { openCategoryPicker() }
            viewSentiment.setDebouncedClickListener({ null }) { openSentimentPicker() }
            viewTopic.setDebouncedClickListener({ null }) { openTopicPicker() }
            vCommentSettings.setDebouncedClickListener({ null }) { openCommentSettings() }
            viewAddToSeries.setDebouncedClickListener({ null }) { openSeriesPicker() }
            viewPostNow.setDebouncedClickListener({ null }) { viewModel.setSaveOption(ArticleStatus.published) }
            viewDraft.setDebouncedClickListener({ null }) { viewModel.setSaveOption(ArticleStatus.draft) }
            viewSchedule.setDebouncedClickListener({ null }) { viewModel.setSaveOption(ArticleStatus.scheduled) }
            vDatePicker.setOnSelected { viewModel.setPublishTime(it.toInstant()) }
            vMonetizeAds.setOnCheckedChangeListener { _, isChecked -> viewModel.setShowMonetize(isChecked) }
            viewLocation.setDebouncedClickListener({ null }) { openLocationTag() }
            viewCategory.isVisible = viewModel.isCategorySelectable()
            viewSentiment.isVisible = viewModel.composerType is BaseComposerViewModel.DravaVikType.Discussion
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindChoices(DravaVikOptionBinding.bind(view))
    }

    /** Each row shows what the view model holds for it, and the save options the author may pick. */
    private fun bindChoices(binding: DravaVikOptionBinding) = with(binding) {
        observe(combine(viewModel.getAllowedActionsFlow(), viewModel.getSaveOptionFlow()) { allowed, option -> allowed to option }) { (allowed, option) ->
            listOf(viewPostNow to SaveOption.POST, viewDraft to SaveOption.DRAFT, viewSchedule to SaveOption.SCHEDULE).forEach { (row, rowOption) ->
                row.isVisible = rowOption in allowed
                row.setRightImageVisibility(rowOption == option)
            }
            val scheduling = option == SaveOption.SCHEDULE && option in allowed
            // The picker opens on the post's publish time, from now on.
            if (scheduling && !vDatePicker.isVisible) {
                val value = Calendar.getInstance().apply { timeInMillis = viewModel.getPublishTime().toEpochMilli() }
                vDatePicker.bindData(BditDatePicker.DatePickerData(minDate = Calendar.getInstance(), maxDate = null, value = value))
            }
            vDatePicker.isVisible = scheduling
        }
        observe(viewModel.getCategoryFlow()) { showValue(viewCategory, it?.getCategoryName(requireContext())) }
        observe(viewModel.getSentimentFlow()) { sentiment ->
            showValue(viewSentiment, sentiment?.let {
                getString(if (it == BaseComposerViewModel.Sentiment.BULLISH) R.string.invest__sentiment_bullish else R.string.invest__sentiment_bearish)
            })
        }
        observe(viewModel.getTopicsFlow()) { topics ->
            // The first three are named; more are named in the "selected" form.
            val first = topics.take(3).joinToString(", ") { it.topicName }
            showValue(viewTopic, if (topics.size > 3) getString(R.string.create_post__option_community_selected, first) else first)
        }
        observe(viewModel.getLocationEnabledFlow()) { viewLocation.isVisible = it }
        observe(viewModel.getLocationFlow()) { showValue(viewLocation, it?.name) }
        observe(viewModel.canCommentFlow) {
            showValue(vCommentSettings, getString(if (it) R.string.create_post__option_comment_enable else R.string.create_post__option_comment_disable))
        }
        observe(viewModel.getSeriesFlow()) { showValue(viewAddToSeries, it?.seriesName ?: getString(R.string.all__none)) }
        observe(viewModel.getMonetizeAdEnabledFlow()) { vMonetizeAdsLayout.isVisible = it }
        observe(viewModel.getMonetizeFlow()) { vMonetizeAds.setToggle(it) }
    }

    private fun showValue(row: com.meltatra.longtunman.view.article_composer.ItemWithSelectNextImageView, value: String?) {
        row.setTextValue(value.orEmpty())
        row.setTextValueVisibility(!value.isNullOrEmpty())
    }

    private fun <T> observe(flow: Flow<T>, action: (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            flow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { action(it) }
        }
    }

    /** The view model behind the options step; the article composer says whether its post may take a category. */
    interface Host { fun isCategorySelectable(): Boolean = true }

    enum class SaveOption {
        POST,
        DRAFT,
        SCHEDULE,
    }
}
