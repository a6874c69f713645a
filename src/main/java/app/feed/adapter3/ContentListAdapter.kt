/*
 * Adapts feed items to list rows: getItemViewType returns each item's own viewType, and
 * onCreateViewHolder uses that number as an index into ViewType to build an article preview, a
 * loading view or a text view, each wrapped in a GroupContainerViewHolder. When a listener is
 * supplied, it is attached once at creation to any item view that implements ViewListenerBinder.
 * onBindViewHolder then hands the item at each position to its holder.
 */
package app.feed.adapter3

import android.view.ViewGroup
import app.adapter3.DaoItemAdapter
import app.article2.ArticlePreviewContainer
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.listener.ViewListenerBinder
import app.share.account2.ShareAccountListener
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.TextItemView

class ContentListAdapter(
    appExecutors: AppExecutors,
    private val viewListener: ShareAccountListener?
) : DaoItemAdapter(appExecutors) {

    enum class ViewType {
        ARTICLE_TEASER,
        LOADING,
        EMPTY
    }

    override fun getItemViewType(position: Int): Int {
        val feedItem = getItem(position)
        // This value must be a ViewType ordinal (0 to 2), because onCreateViewHolder indexes
        // ViewType.entries with it; for example 1 selects LOADING.
        return feedItem.viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): GroupedContainerViewHolder = parent.run {
        val context = parent.context
        ViewType.entries[itemViewType].let { viewType: ViewType ->
            when (viewType) {
                ViewType.ARTICLE_TEASER -> {
                    val container = ArticlePreviewContainer(context).apply {
                        this.viewTag = ArticlePreviewContainer.ViewTag("article:teaser:read", "article:teaser:option")
                    }
                    GroupContainerViewHolder(container)
                }
                ViewType.LOADING -> {
                    GroupContainerViewHolder(BaseLoadingView(context))
                }
                ViewType.EMPTY -> {
                    GroupContainerViewHolder(TextItemView(context))
                }
            }
        }.apply {
            // A null listener skips wiring, and views that are not a ViewListenerBinder get no
            // listener.
            viewListener?.let { viewListener ->
                (itemView as? ViewListenerBinder<Any>)?.setupViewListener(viewListener)
            }
        }
    }

    override fun onBindViewHolder(holder: GroupedContainerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
