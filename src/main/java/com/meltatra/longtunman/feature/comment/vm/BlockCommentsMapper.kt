/*
 * Converts a block-comment page from the repository into the view model's response type, and never
 * returns null. Each has-more flag is true exactly when its cursor is present, for both the
 * top-level page and each comment's replies. Unlike the article mapper, the reply after cursor and
 * its flag are kept, and the reply total is passed through.
 */
package com.meltatra.longtunman.feature.comment.vm

import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.LoadCommentResponseData
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.CommentDataResponse
import com.meltatra.longtunman.manager.data.ArticleCommentRepository

object BlockCommentsMapper : (ArticleCommentRepository.ArticleCommentsData) -> LoadCommentResponseData {
    override fun invoke(response: ArticleCommentRepository.ArticleCommentsData): LoadCommentResponseData {
        // With no before cursor and an after cursor of "c9", the result has hasBefore false,
        // hasAfter true, and carries "c9" for the next load.
        return response.articleCommentsFragment.comments.range.let { page ->
            LoadCommentResponseData(
                page.before != null,
                page.after != null,
                page.data.map { comment ->
                    CommentDataResponse(
                        CommentDataResponse.CommentData(comment.commentArticleFragment),
                        comment.comments.range.data.map { reply ->
                            CommentDataResponse.CommentData(reply.commentArticleFragment)
                        },
                        comment.comments.range.before != null,
                        comment.comments.range.after != null,
                        comment.comments.range.before,
                        comment.comments.range.after,
                        comment.comments.count
                    )
                },
                page.before,
                page.after
            )
        }
    }
}
