/*
 * Shows a swipe-refreshable list driven by a TopicFollowViewModel and serves as the
 * TopicSuggestView for its SuggestionAdapter. Follow requests from the view go to the view model,
 * and view-state events come back through onViewStateChanged. A ShowSnackFollowedBar event shows a
 * "joined" snackbar whose undo button sends the same topic back to the view model with
 * FollowAction.none. openSearch starts the community search activity with the screen's transition
 * animations.
 */
package ixderex

import app.di.InjectedBindingListFragment as BaseListFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.screen.startActivityWithAnimations
import app.schema.FollowAction
import app.suggest.SuggestionAdapter
import app.topic.follow.TopicFollowViewModel
import app.ui.alert.AlertFactory
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import app.binding.FragmentBaseListSecondaryBinding
import com.meltatra.longtunman.feature.feed.feedSearchCommunity.SearchCommunityActivity
import dagger.hilt.android.AndroidEntryPoint
import suggestview.TopicSuggestView

@AndroidEntryPoint
class IxdeRexFragment :
    BaseListFragment<FragmentBaseListSecondaryBinding>(FragmentBaseListSecondaryBinding::inflate),
    TopicSuggestView {
    override val screenName: String get() = "topic_suggest"

    override fun isSwipeRefreshEnabled(): Boolean
        = true

    override fun findSwipeRefreshLayout(): SwipeRefreshLayout
        = binding.swipeRefreshLayout

    override fun getRecyclerView(): RecyclerView
        = binding.recyclerView

    /**
     * The adapter is handed this fragment, which implements TopicSuggestView, along with the
     * shared executors.
     */
    override fun createAdapter() = SuggestionAdapter(appExecutors, this)

    /**
     * The viewModels delegate is read at once, so the TopicFollowViewModel is created or fetched
     * when the base class asks for it.
     */
    override fun createViewModel(): ListLoaderViewModel = viewModels<TopicFollowViewModel>().value

    override fun onViewModelReady(viewModel: ListLoaderViewModel) {
    }

    private fun showJoinedSnackbar(
        topicId: String,
        topicName: String,
        statTarget: String,
    ) {
        // The snackbar hangs off the binding root, and its undo click carries the
        // "snackbar_follow" tag and the event's stat target.
        alertDialog.snackBar(
            context = requireUnwrappedContext(),
            parentView = binding.root,
            message = getString(R.string.banner__joined, topicName),
            action =
                AlertFactory.SnackBarAction(
                    actionText =
                        AlertFactory.ActionButton(
                            text = getString(R.string.all__undo),
                            stat =
                                AlertFactory.StatAction(
                                    statActionDto = StatActionDto.ActionType.ACTION_OTHERS,
                                    statTarget = statTarget,
                                ),
                        ),
                    actionClickedTag = "snackbar_follow",
                ) { undoFollow(topicId, topicName, statTarget) },
        )
    }

    /**
     * Undo re-sends the follow with FollowAction.none; the safe cast means nothing happens if no
     * TopicFollowViewModel is available.
     */
    private fun undoFollow(
        topicId: String,
        topicName: String,
        statTarget: String,
    ) {
        (getViewModelSafely() as? TopicFollowViewModel)
            ?.followTopic(topicId, topicName, FollowAction.none, statTarget)
    }

    override fun onViewStateChanged(event: ActionEvent) {
        // The cast is unchecked, so any event that is not a TopicFollowEvent throws
        // ClassCastException here.
        handleAction(event as TopicFollowViewModel.TopicFollowEvent)
    }

    /**
     * A ShowSnackFollowedBar event passes its topic id, name and stat target straight into the
     * snackbar.
     */
    fun handleAction(action: TopicFollowViewModel.TopicFollowEvent) =
        when (action) {
            is TopicFollowViewModel.TopicFollowEvent.ShowSnackFollowedBar ->
                showJoinedSnackbar(action.topicId, action.topicName, action.statTarget)
        }

    override fun openSearch() {
        // activity is null once the fragment is detached, and then no search screen is opened.
        activity?.let {
            it.startActivityWithAnimations(SearchCommunityActivity.createIntent(it))
        }
    }

    /**
     * Forwards the follow action unchanged, with the same safe cast as undoFollow, so a missing
     * view model drops the request.
     */
    override fun followTopic(
        topicId: String,
        topicName: String,
        followAction: FollowAction,
        statTarget: String,
    ) {
        (getViewModelSafely() as? TopicFollowViewModel)
            ?.followTopic(topicId, topicName, followAction, statTarget)
    }

    companion object {
        fun createInstance(): IxdeRexFragment = IxdeRexFragment()
    }
}
