package com.meltatra.longtunman.feature.comment.vm

import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.LoadCommentResponseData
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.CommentDataResponse
import graphql.ArticleCommentQuery
import j2.g_2

/**
 * A missing node gives null rather than an empty page. Each has-more flag of the comment page is
 * true exactly when the matching cursor is present. For replies, only the end cursor is kept.
 */
object ArticleCommentsMapper : (g_2<ArticleCommentQuery.Data>) -> LoadCommentResponseData? {
    override fun invoke(response: g_2<ArticleCommentQuery.Data>): LoadCommentResponseData? {
        return response.c?.node?.let { node ->
            LoadCommentResponseData(
                node.comments.page.startCursor != null,
                node.comments.page.endCursor != null,
                node.comments.page.edges.map { comment ->
                    CommentDataResponse(
                        CommentDataResponse.CommentData(comment.comment),
                        comment.replies.page.edges.map { reply ->
                            CommentDataResponse.CommentData(reply.comment)
                        },
                        comment.replies.page.endCursor != null,
                        false,
                        comment.replies.page.endCursor,
                        null,
                        comment.replies.totalCount
                    )
                },
                node.comments.page.startCursor,
                node.comments.page.endCursor
            )
        }
    }
}
