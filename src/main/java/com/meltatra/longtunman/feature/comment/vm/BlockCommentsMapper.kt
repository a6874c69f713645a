package com.meltatra.longtunman.feature.comment.vm

import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.CommentPage
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.CommentThread
import com.meltatra.longtunman.manager.data.BditArticleManager

/**
 * This never returns null, because the page is read directly. For both the comment page and each
 * reply page, a has-more flag is true exactly when its cursor exists. The reply totalCount passes
 * through unchanged.
 */
object BlockCommentsMapper : (BditArticleManager.BlockCommentsResult) -> CommentPage {
    override fun invoke(response: BditArticleManager.BlockCommentsResult): CommentPage {
        return response.data.blockComments.page.let { page ->
            CommentPage(
                page.startCursor != null,
                page.endCursor != null,
                page.edges.map { comment ->
                    CommentThread(
                        CommentThread.Item(comment.comment),
                        comment.replies.page.edges.map { reply ->
                            CommentThread.Item(reply.comment)
                        },
                        comment.replies.page.startCursor != null,
                        comment.replies.page.endCursor != null,
                        comment.replies.page.startCursor,
                        comment.replies.page.endCursor,
                        comment.replies.totalCount
                    )
                },
                page.startCursor,
                page.endCursor
            )
        }
    }
}
