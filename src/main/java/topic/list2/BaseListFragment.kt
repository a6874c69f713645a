/*
 * An abstract base for composer list screens that show topics. It plugs a TopicMenuAdapter into
 * the list, with itself as the action listener, and backs it with a fragment-scoped
 * TopicViewModel. Once the view exists, it collects the view model's topics flow while resumed and
 * passes each value to updateTopics. The untag dialog removes a topic by writing back a filtered
 * copy of the flow's current list. Subclasses receive action events through onAction.
 */
package topic.list2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.dravavik.BaseComposerActivity
import app.base.ActionEvent
import app.base.ConstantsHolder
import app.base.ListLoaderViewModel
import app.feature.list.BaseBindingListFragment
import app.topic.adapter.TopicMenuAdapter
import app.topic.listener.TopicActionListener
import app.ui.alert.ButtonType
import app.binding.FragmentBaseListPrimaryBinding
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.topic.data.TopicData
import kotlinx.coroutines.launch
import sheet.InfoSheetFragment
import ui.topic.TopicViewModel

abstract class BaseListFragment<CS : BaseComposerActivity.ComposerState> :
    BaseBindingListFragment<CS, FragmentBaseListPrimaryBinding>(FragmentBaseListPrimaryBinding::inflate),
    BaseComposerActivity.ComposerFragment, TopicActionListener {

    /**
     * Starts false and is what isRefreshing reports.
     */
    private var refreshing = false

    /**
     * A constant that isRefreshEnabled returns, so pull-to-refresh is enabled.
     */
    private val supportsRefresh = true

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override fun showTopicSheet() {
        val fragment = InfoSheetFragment.newInstance()
        // Shown through childFragmentManager, so the sheet belongs to this fragment.
        fragment.show(childFragmentManager, "TAG_TOPIC_FRAGMENT_TAG")
    }

    override fun createAdapter(): DaoListManager {
        return TopicMenuAdapter(appExecutors, this)
    }

    override fun createViewModel(): ListLoaderViewModel {
        // The viewModels delegate scopes the model to this fragment, and .value creates or fetches
        // it right away.
        return viewModels<TopicViewModel>().value
    }

    override fun bindViewModel(viewModel: ListLoaderViewModel) {
    }

    private fun collectState() {
        // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
        // flowWithLifecycle pauses collection below RESUMED and starts it again on each resume. An
        // emission is dropped if viewModelSafely is null or is not a TopicViewModel.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getTopicsFlow().flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.RESUMED
            ).collect { s ->
                viewModelSafely?.let {
                    (it as? TopicViewModel)?.updateTopics(s)
                }
            }
        }
    }

    override fun isRefreshEnabled(): Boolean {
        return supportsRefresh
    }

    override fun findSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    override fun onTopicSelected(topicId: String, topicName: String, statTarget: String) {
        // no op
    }

    override fun onTopicUpdated(topicId: String) {
        // no op
    }

    override fun onTopicClicked(topicId: String) {

    }

    override fun showUntagDialog(topicData: TopicData) {
        alertDialog.createActivityAlertWithAction(
            requireActivity(),
            buttonNameTag = "untag",
            title = getString(R.string.community_summary__untag_dialog_title),
            message = getString(R.string.community_summary__untag_dialog_description),
            positiveButton = getString(R.string.community_summary__untag_button),
            negativeButton = getString(R.string.all__cancel),
            buttonType = ButtonType.ButtonPositive
        ).setPositiveCallback {
            // Only the positive button removes the topic; cancelling leaves the list as it was.
            removeTopic(topicData)
        }.show()
    }

    private fun removeTopic(item: TopicData) {
        // Every entry with a matching id is removed. For example, ids "1", "2", "1" become just
        // "2" when "1" is untagged.
        viewModel.setTopics(viewModel.getTopicsFlow().value.filter { it.topicId != item.topicId })
    }

    override fun onTopicListEmpty() {

    }

    override fun onEvent(event: ActionEvent?) {
        // A null event, or one that is not a ConstantsHolder, throws here.
        onAction(event as ConstantsHolder)
    }

    /**
     * Always reports Success, whatever the list holds.
     */
    override val submitState: BaseComposerActivity.ComposerFragment.SubmitState
        get() = BaseComposerActivity.ComposerFragment.SubmitState.Success

    /**
     * A hook for subclasses; by default it does nothing with the action.
     */
    open fun onAction(action: ConstantsHolder) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super so that the view and its lifecycle owner exist before collection
        // starts.
        collectState()
    }

    override val isRefreshing: Boolean
        get() {
            return refreshing
        }
}
