/*
 * Horizontal feed row that lists joined and pinned communities on top of BaseHorizontalListView.
 * Setting appExecutors builds the adapter, setupViewListener passes the listener to the recycler
 * view and that adapter, and setViewModel accepts only a pinned-community model. The listener
 * reaches the adapter only if appExecutors was set before setupViewListener.
 */
package com.meltatra.longtunman.common.feed.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.SimpleItemAnimator
import app.listener.ViewListenerBinder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.common.recyclerView.HorizontalRecyclerView
import ui.SpacingItemDecoration
import app.executor2.AppExecutors
import community.adapter.JoinedAndPinnedAdapter
import community.pinned.PinnedCommunityList
import app.topic.FollowingTopicView
import app.topic.TopicPreviewView

class FeedCommunityJoinedAndPinnedHorizontalListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseHorizontalListView(context, attrs, defStyleAttr),
    ViewListenerBinder<FeedCommunityJoinedAndPinnedHorizontalListView.FeedCommunityListener> {

    var appExecutors: AppExecutors? = null
        set(executors) {
            field = executors
            if (executors != null) {
                // Each non-null assignment replaces the adapter, and this setter does not hand the
                // new adapter a listener it set before.
                adapter = JoinedAndPinnedAdapter(executors)
            }
        }

    init {
        val recyclerView = binding.hlistView
        // Only left padding is applied, so the first item is inset and the last item can scroll to
        // the edge.
        val paddingVal = recyclerView.resources.getDimensionPixelSize(R.dimen.feed_item_padding)
        recyclerView.setPadding(paddingVal, 0, 0, 0)
        val spacing = recyclerView.resources.getDimension(R.dimen.feed_item_padding)
        val displayMetrics = context.resources.displayMetrics
        // The decoration expects dp, so convert the pixel dimension back.
        val spacingDp = if (displayMetrics != null) spacing / displayMetrics.density else 0f
        recyclerView.addItemDecoration(SpacingItemDecoration(context, 0f, 0f, spacingDp, 0f))
        val animator = recyclerView.itemAnimator
        if (animator is SimpleItemAnimator) {
            // Turning off change animations stops items that are rebound in place from
            // cross-fading when the list updates.
            animator.supportsChangeAnimations = false
        }
    }

    fun setViewModel(viewModel: BaseHorizontalListView.HorizontalListViewModel?) {
        // Any other type, including null, is ignored and vm keeps its previous value.
        if (viewModel is PinnedCommunityList) {
            vm = viewModel
        }
    }

    override fun setupViewListener(listener: FeedCommunityListener) {
        binding.hlistView.setupListener(listener)
        val adapter = this.adapter
        if (adapter is JoinedAndPinnedAdapter) {
            adapter.setListener(listener)
        }
    }

    /**
     * Merges the recycler, topic preview and following-topic callbacks so one object can serve the
     * row and its items.
     */
    interface FeedCommunityListener : HorizontalRecyclerView.Listener, TopicPreviewView.TopicPreviewListener, FollowingTopicView.ItemListener
}
