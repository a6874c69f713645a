/*
 * Turns comment view data into list items for the comment adapter, and binds each comment row to
 * the article id given at construction. A comment row takes the comment's id as its item id. A
 * load-more row uses a "type:id" key, for example "REPLY:42". Any other ViewData throws.
 */
package comment

import app.comment.adapter.CommentAdapter
import app.brarenix.ViewData
import app.feed.dao.FeedItem
import com.meltatra.longtunman.common.article.view.cache.ArticleCommentItemView
import com.meltatra.longtunman.common.article.view.cache.ArticleLoadMoreCommentView
import com.meltatra.longtunman.feature.comment.view.CommentView
import pm.ListItemModel as ComposerItem

class CommentViewDataMapper(private val articleId: String) : RequestFactory {
    override fun create(viewData: ViewData): FeedItem {
        return when (viewData) {
            is CommentView.CommentData -> ComposerItem(
                id = viewData.comment.id,
                type = CommentAdapter.ViewType.COMMENT,
                data = ArticleCommentItemView.Data(articleId, viewData, viewData.statTarget)
            )
            is ArticleLoadMoreCommentView.Data -> ComposerItem(
                id = "${viewData.commentLoadType}:${viewData.commentLoadMoreId}",
                type = CommentAdapter.ViewType.COMMENT_LOAD_MORE,
                data = viewData
            )
            else -> {
                // Callers must pass only the two handled kinds; anything else raises a plain
                // Exception.
                throw Exception("Impossible case")
            }
        }
    }
}
