/*
 * Keeps each article's unsent comment-bar draft in an in-memory LRU cache of at most 10 entries,
 * keyed by article id. saveCommentData reads the text and photo from whichever of the create,
 * reply or edit data matches the draft's mode. It stores the whole draft only when the text is
 * non-blank or a photo is present; otherwise it evicts any earlier draft for that article.
 * getSavedCommentData returns the stored draft, or null when none is stored or it has been
 * evicted.
 */
package app.repository

import android.util.LruCache
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.feature.commentBar.view.ArticleCommentBarCacheView

class ArticleCommentCache {

    private val cache: LruCache<String, SavedCommentData> = LruCache(10)

    fun saveCommentData(articleId: String, savedData: SavedCommentData) {
        val (comment, photo) = when (savedData.commentMode) {
            ArticleCommentBarCacheView.CommentMode.CREATE -> {
                (savedData.commentCreateData?.commentContent) to (savedData.commentCreateData?.commentPhoto)
            }
            ArticleCommentBarCacheView.CommentMode.REPLY -> {
                (savedData.commentReplyData?.commentContent) to (savedData.commentReplyData?.commentPhoto)
            }
            ArticleCommentBarCacheView.CommentMode.EDIT -> {
                (savedData.commentEditData?.commentContent) to (savedData.commentEditData?.commentPhoto)
            }
            // A draft in this mode has neither text nor photo here, so saving it always removes
            // the article's entry.
            ArticleCommentBarCacheView.CommentMode.ANONYMOUS -> {
                null to null
            }
        }

        if (!comment.isNullOrBlank() || photo != null) {
            cache.put(articleId, savedData)
        } else {
            cache.remove(articleId)
        }
    }

    fun getSavedCommentData(articleId: String): SavedCommentData? {
        return cache.get(articleId)
    }

    data class SavedCommentData(
        val commentMode: ArticleCommentBarCacheView.CommentMode,
        val commentCreateData: ArticleCommentBarCacheView.CommentMode.CreateData?,
        val commentReplyData: ArticleCommentBarCacheView.CommentMode.ReplyData?,
        val commentEditData: ArticleCommentBarCacheView.CommentMode.EditData?,
        val selectedIdentityId: String?,
        val selectedIdentityType: AuthorType?
    )

}
