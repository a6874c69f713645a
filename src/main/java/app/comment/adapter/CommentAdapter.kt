/*
 * Builds and binds the rows of a comment list, where each item is a FeedItem whose viewType is
 * read back as an index into ViewType. That index picks the view wrapped in a
 * GroupContainerViewHolder. Views that implement ViewListenerBinder get the article view listener
 * once, when they are created, and binding later only hands the holder its FeedItem. The comment
 * mode given at construction decides which view draws a comment row.
 */
package app.comment.adapter

import android.view.ViewGroup
import app.adapter3.DaoItemAdapter
import app.article.blocks.BlockQuoteView
import app.article.blocks.ParagraphBlockView
import app.article.presenter.ArticleViewComponent
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.listener.ViewListenerBinder
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import com.meltatra.longtunman.common.article.view.cache.ArticleCommentItemView
import com.meltatra.longtunman.common.article.view.cache.ArticleLoadMoreCommentView
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.feed.view.ad.AdContainerView
import com.meltatra.longtunman.common.feed.view.ad.MonetizedArticleView
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel

class CommentAdapter constructor(
    appExecutors: AppExecutors,
    private val viewListener: ArticleViewComponent,
    private val commentMode: CommentFragmentViewModel.CommentMode
) : DaoItemAdapter(appExecutors) {

    /**
     * Declaration order matters, because a FeedItem's viewType is used as the ordinal: reordering
     * or inserting entries changes which view an existing viewType value maps to.
     */
    enum class ViewType {
        LOADING,
        BLOCK,
        BLOCK_QUOTE,
        COMMENT,
        COMMENT_LOAD_MORE,
        COMMENT_EMPTY,
        COMMENT_DISABLED,
        BANNER_ADS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context = parent.context
        // An int outside 0 until entries.size throws here; for example, viewType 8 fails with the
        // eight entries shown.
        val holder = when (ViewType.entries[viewType]) {
            ViewType.LOADING -> GroupContainerViewHolder(BaseLoadingView(context))
            ViewType.BLOCK -> GroupContainerViewHolder(ParagraphBlockView(context))
            ViewType.BLOCK_QUOTE -> GroupContainerViewHolder(BlockQuoteView(context))
            // This when must cover every CommentMode, so a new mode needs its own branch here
            // before the code compiles.
            ViewType.COMMENT -> when (commentMode) {
                CommentFragmentViewModel.CommentMode.ARTICLE -> GroupContainerViewHolder(ArticleCommentItemView(context))
            }
            ViewType.COMMENT_LOAD_MORE -> GroupContainerViewHolder(ArticleLoadMoreCommentView(context))
            ViewType.COMMENT_EMPTY -> GroupContainerViewHolder(EmptyUITemplateView(context))
            // Empty and disabled rows share one view class, so any difference between them has to
            // come from the bound item.
            ViewType.COMMENT_DISABLED -> GroupContainerViewHolder(EmptyUITemplateView(context))
            ViewType.BANNER_ADS -> GroupContainerViewHolder(AdContainerView(context).apply {
                viewTag = MonetizedArticleView.ViewTag("comment:ad_monetize:preview")
            })
        }
        // Views that accept a listener get the adapter's view listener.
        (holder.itemView as? ViewListenerBinder<Any>)?.setupViewListener(viewListener)
        return holder
    }

    /**
     * Every item must be a FeedItem or this cast throws, and the returned value is what
     * onCreateViewHolder indexes with.
     */
    override fun getItemViewType(position: Int): Int = (getItem(position) as FeedItem).viewType

    override fun onBindViewHolder(holder: GroupedContainerViewHolder, position: Int) =
        holder.bind(getItem(position) as FeedItem)
}
