package com.meltatra.longtunman.feature.comment.vm

import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.LoadCommentResponseData
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.CommentDataResponse
import com.meltatra.longtunman.manager.data.BditArticleManager

/**
 * This never returns null, because the page is read directly. For both the comment page and each
 * reply page, a has-more flag is true exactly when its cursor exists. The reply totalCount passes
 * through unchanged.
 */
object BlockCommentsMapper : (BditArticleManager.BlockCommentsResult) -> LoadCommentResponseData {
    override fun invoke(response: BditArticleManager.BlockCommentsResult): LoadCommentResponseData {
        return response.data.blockComments.page.let { page ->
            LoadCommentResponseData(
                page.startCursor != null,
                page.endCursor != null,
                page.edges.map { comment ->
                    CommentDataResponse(
                        CommentDataResponse.CommentData(comment.comment),
                        comment.replies.page.edges.map { reply ->
                            CommentDataResponse.CommentData(reply.comment)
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
