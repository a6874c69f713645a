/*
 * Shows the user's activity log as a refreshable list and opens the matching detail screen when an
 * entry is chosen. The fragment gives its base class the recycler view, the swipe-refresh layout,
 * an ActivityLogViewModel and an ActivityLogList adapter. Events from the view model come back
 * through onViewStateChanged and go to navigateToAction. That method turns a NavigateToScreen
 * event into an Intent for the kind of activity logged and starts it from this fragment.
 */
package activitylog

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.activitylog.ActivityLogItem
import app.adapter3.DaoListManager
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.billboard.FeedBillboard
import activitylog.viewmodel.ActivityLogViewModel
import app.binding.FragmentBaseListPrimaryBinding
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.feature.locationDetail.activity.LocationDetailActivity
import com.meltatra.longtunman.feature.profile.activity.BaseUserProfileActivity
import com.meltatra.longtunman.feature.question.questionDetail.activity.QuestionDetailActivity
import com.meltatra.longtunman.feature.series.seriesDetail.activity.SeriesDetailActivity
import com.meltatra.longtunman.feature.topic.detail.activity.TopicDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import app.activityloglist.ActivityLogList as ActivityLogAdapter

@AndroidEntryPoint
class ActivityLogFragment :
    HiltFragmentBase<FragmentBaseListPrimaryBinding>(FragmentBaseListPrimaryBinding::inflate) {

    override val screenName: String = "activity_log"
    override fun shouldRefreshOnResume(): Boolean = true

    companion object {

        fun newInstance(): ActivityLogFragment {
            return ActivityLogFragment()
        }
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView
    override fun findSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshLayout

    /**
     * viewModels() gives a lazy delegate whose value is read at once, so the instance comes from
     * this fragment's ViewModelStore and later calls return the same view model.
     */
    override fun createViewModel(): ListLoaderViewModel = viewModels<ActivityLogViewModel>().value

    override fun createAdapter(): DaoListManager {
        // The safe cast passes null to the adapter when the view model is not a FeedBillboard,
        // rather than throwing.
        return ActivityLogAdapter(appExecutors, getViewModelSafely() as? FeedBillboard)
    }

    /**
     * Left empty: this screen needs no extra setup once the view model is ready.
     */
    override fun onViewModelReady(viewModel: ListLoaderViewModel) {

    }

    override fun onViewStateChanged(action: ActionEvent) {
        // The cast is unchecked, so any ActionEvent that is not an ActivityLogViewModel.ViewEvent
        // throws ClassCastException here.
        navigateToAction(action as ActivityLogViewModel.ViewEvent)
    }

    fun navigateToAction(action: ActivityLogViewModel.ViewEvent) {
        when (action) {
            is ActivityLogViewModel.ViewEvent.NavigateToScreen -> {
                // The when below is used as a value and has no else branch, so every
                // ActivityAction subtype must have a branch or this code no longer compiles.
                val activityAction = action.activityLogType
                // If the fragment has no context, for example after it is detached, the event is
                // dropped. Inside the block, this is the Context used to build intents, while
                // startActivity is called on the fragment itself.
                context?.apply {
                    this@ActivityLogFragment.startActivity(
                        when (activityAction) {
                            is ActivityLogItem.ActivityAction.ActivityFollowAccount -> {
                                BaseUserProfileActivity.createIntent(
                                    context = this,
                                    accountId = activityAction.accountId,
                                    accountType = activityAction.authorType
                                )
                            }

                            is ActivityLogItem.ActivityAction.ActivityFollowTopic -> {
                                TopicDetailActivity.createIntent(
                                    context = this,
                                    topicId = activityAction.topicId
                                )
                            }

                            is ActivityLogItem.ActivityAction.ActivityBookmarkArticle -> {
                                // The four trailing arguments are positional, so their order must
                                // match the parameter order of newIntentWithOptions.
                                FeedReadingActivity.newIntentWithOptions(
                                    context = this,
                                    articleId = activityAction.articleId,
                                    false,
                                    false,
                                    null,
                                    null
                                )
                            }

                            is ActivityLogItem.ActivityAction.ActivityBookmarkLocation -> LocationDetailActivity.buildIntent(
                                context = this,
                                locationId = activityAction.locationId,
                                isLocal = true,
                                null
                            )

                            is ActivityLogItem.ActivityAction.ActivityBookmarkSeries -> SeriesDetailActivity.createIntent(
                                context = this,
                                seriesId = activityAction.seriesId
                            )

                            is ActivityLogItem.ActivityAction.ActivityReactionArticle -> {
                                // When the reaction is on a reply, the parent id and the reply id
                                // are both passed. Otherwise the comment itself acts as the
                                // parent. For example, parent "p1" and comment "c2" give
                                // seriesAuthId "p1" and seriesAuthType "c2". With parent null and
                                // comment "c2", they give "c2" and null.
                                val parentCommentId: String?
                                val commentId: String?
                                if (activityAction.parentCommentId != null) {
                                    parentCommentId = activityAction.parentCommentId
                                    commentId = activityAction.commentId
                                } else {
                                    parentCommentId = activityAction.commentId
                                    commentId = null
                                }

                                // withSeries is true only when the comment id is non-null and not
                                // blank, so a reaction with no comment opens the article alone.
                                FeedReadingActivity.newIntentWithOptions(
                                    context = this,
                                    articleId = activityAction.articleId,
                                    false,
                                    withSeries = !activityAction.commentId.isNullOrBlank(),
                                    seriesAuthId = parentCommentId,
                                    seriesAuthType = commentId,
                                )
                            }

                            is ActivityLogItem.ActivityAction.ActivityReactionSeries -> SeriesDetailActivity.createIntent(
                                context = this,
                                seriesId = activityAction.seriesId
                            )

                            is ActivityLogItem.ActivityAction.ActivityComment -> {
                                // Same parent and reply mapping as for reactions, keyed on
                                // parentId. For example, parentId null and commentId "c9" give
                                // seriesAuthId "c9" and seriesAuthType null.
                                val parentCommentId: String?
                                val commentId: String?
                                if (activityAction.parentId != null) {
                                    parentCommentId = activityAction.parentId
                                    commentId = activityAction.commentId
                                } else {
                                    parentCommentId = activityAction.commentId
                                    commentId = null
                                }

                                // commentId is read with isBlank rather than isNullOrBlank, so
                                // here it is non-null. An empty id sets isSeries to false.
                                FeedReadingActivity.newIntentWithAuthor(
                                    context = this,
                                    seriesAuthId = parentCommentId,
                                    seriesAuthType = commentId,
                                    articleId = activityAction.articleId,
                                    authorAuthId = activityAction.authorId,
                                    authorType = activityAction.authorTypes,
                                    isSeries = !activityAction.commentId.isBlank()
                                )
                            }

                            is ActivityLogItem.ActivityAction.ActivitySubscription -> QuestionDetailActivity.createIntent(
                                context = this,
                                questionId = activityAction.questionId
                            )

                            is ActivityLogItem.ActivityAction.ActivityReview -> LocationDetailActivity.buildIntent(
                                context = this,
                                locationId = activityAction.locationId,
                                isLocal = true,
                                null
                            )
                        },
                    )
                }


            }
        }

    }
}
