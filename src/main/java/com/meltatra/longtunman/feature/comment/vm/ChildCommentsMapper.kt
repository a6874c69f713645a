package com.meltatra.longtunman.feature.comment.vm

import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.LoadCommentResponseData
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.CommentDataResponse
import graphql.CommentThreadQuery
import j2.g_2

/**
 * A node whose comment page is empty gives null rather than an empty LoadCommentResponseData. Reply cursors
 * map to has-more flags the same way as in the other mappers, and the reply total is passed as
 * null.
 */
object ChildCommentsMapper : (g_2<CommentThreadQuery.Data>) -> LoadCommentResponseData? {
    override fun invoke(response: g_2<CommentThreadQuery.Data>): LoadCommentResponseData? {
        return response.c?.node
            ?.takeIf { node -> node.comments.page.edges.firstOrNull() != null }
            ?.let { node ->
                LoadCommentResponseData(
                    node.comments.page.startCursor != null,
                    node.comments.page.endCursor != null,
                    node.comments.page.edges.map { comment ->
                        CommentDataResponse(
                            CommentDataResponse.CommentData(comment.comment),
                            comment.replies.page.edges.map { reply ->
                                CommentDataResponse.CommentData(reply.comment)
                            },
                            comment.replies.page.startCursor != null,
                            comment.replies.page.endCursor != null,
                            comment.replies.page.startCursor,
                            comment.replies.page.endCursor,
                            null
                        )
                    },
                    node.comments.page.startCursor,
                    node.comments.page.endCursor
                )
            }
    }
}
