package com.meltatra.longtunman.feature.comment.vm

import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.LoadCommentResponseData
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.CommentDataResponse
import app.graphql3.ArticleSubCommentAtQuery as CommentThreadQuery
import app.coroutine.context.ApolloResponse

/**
 * A node whose comment page is empty gives null rather than an empty LoadCommentResponseData. Reply cursors
 * map to has-more flags the same way as in the other mappers, and the reply total is passed as
 * null.
 */
object ChildCommentsMapper : (ApolloResponse<CommentThreadQuery.Data>) -> LoadCommentResponseData? {
    override fun invoke(response: ApolloResponse<CommentThreadQuery.Data>): LoadCommentResponseData? {
        return response.data?.article
            ?.takeIf { node -> node.comments.range.data.firstOrNull() != null }
            ?.let { node ->
                LoadCommentResponseData(
                    node.comments.range.before != null,
                    node.comments.range.after != null,
                    node.comments.range.data.map { comment ->
                        CommentDataResponse(
                            CommentDataResponse.CommentData(comment.commentArticleFragment),
                            comment.comments.range.data.map { reply ->
                                CommentDataResponse.CommentData(reply.commentArticleFragment)
                            },
                            comment.comments.range.before != null,
                            comment.comments.range.after != null,
                            comment.comments.range.before,
                            comment.comments.range.after,
                            null
                        )
                    },
                    node.comments.range.before,
                    node.comments.range.after
                )
            }
    }
}
