package community.adapter

import android.view.ViewGroup
import app.adapter3.DaoItemAdapter
import app.executor2.AppExecutors
import app.listener.ViewListenerBinder
import app.topic.FollowingTopicView
import app.topic.ListItemView
import app.topic.TopicPreviewView
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import com.meltatra.longtunman.common.feed.view.FeedCommunityJoinedAndPinnedHorizontalListView

/**
 * The joined-and-pinned communities strip: loading tiles while the communities load, one tile per
 * community and a "see all" tile with the count left over (PinnedCommunityList builds the items).
 */
class JoinedAndPinnedAdapter(appExecutors: AppExecutors) : DaoItemAdapter(appExecutors) {

    private var listener: FeedCommunityJoinedAndPinnedHorizontalListView.FeedCommunityListener? = null

    /**
     * An item's viewType is the ordinal of its ItemType.
     */
    enum class ItemType {
        LOADING,
        COMMUNITY,
        SEE_ALL,
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context = parent.context
        val view = when (ItemType.entries[viewType]) {
            ItemType.LOADING -> ListItemView(context)
            ItemType.COMMUNITY -> TopicPreviewView(context)
            ItemType.SEE_ALL -> FollowingTopicView(context)
        }
        // Only holders created after setListener get the listener.
        return GroupContainerViewHolder(view).apply {
            listener?.let { (itemView as? ViewListenerBinder<Any>)?.setupViewListener(it) }
        }
    }

    fun setListener(listener: FeedCommunityJoinedAndPinnedHorizontalListView.FeedCommunityListener) {
        this.listener = listener
    }
}
