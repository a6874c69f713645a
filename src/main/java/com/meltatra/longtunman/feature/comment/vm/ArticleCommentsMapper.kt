package com.meltatra.longtunman.feature.comment.vm

import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.LoadCommentResponseData
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.CommentDataResponse
import app.graphql3.ArticleCommentAtQuery
import app.coroutine.context.ApolloResponse

/**
 * A missing node gives null rather than an empty page. Each has-more flag of the comment page is
 * true exactly when the matching cursor is present. For replies, only the before cursor is kept.
 */
object ArticleCommentsMapper : (ApolloResponse<ArticleCommentAtQuery.ArticleData>) -> LoadCommentResponseData? {
    override fun invoke(response: ApolloResponse<ArticleCommentAtQuery.ArticleData>): LoadCommentResponseData? {
        return response.data?.article?.let { node ->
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
                        false,
                        comment.comments.range.before,
                        null,
                        comment.comments.count
                    )
                },
                node.comments.range.before,
                node.comments.range.after
            )
        }
    }
}
