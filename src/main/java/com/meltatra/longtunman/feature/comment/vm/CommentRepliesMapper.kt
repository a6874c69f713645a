/*
 * Converts a page of replies under one parent comment into load-more data. It returns null when
 * the response has no comment node. Each has-more flag counts only in the direction being loaded,
 * and both raw cursors are always passed on.
 */
package com.meltatra.longtunman.feature.comment.vm

import com.meltatra.longtunman.common.article.view.cache.ArticleLoadMoreCommentView.CommentLoadType
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.CommentDataResponse
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.LoadMoreSubCommentData
import app.graphql3.CommentArticleLoadMoreSubCommentQuery as CommentRepliesQuery
import app.coroutine.context.ApolloResponse

class CommentRepliesMapper(
    private val commentLoadType: CommentLoadType,
    private val currentMoreCount: Int?,
    private val parentId: String
) : (ApolloResponse<CommentRepliesQuery.Data>) -> LoadMoreSubCommentData? {
    /**
     * With BEFORE and both cursors present, hasBefore is true and hasAfter false, and
     * currentMoreCount is kept. With AFTER, the count becomes null instead.
     */
    override fun invoke(response: ApolloResponse<CommentRepliesQuery.Data>): LoadMoreSubCommentData? {
        return response.data?.commentArticle?.let { node ->
            LoadMoreSubCommentData(
                CommentDataResponse.CommentData(node.commentArticleFragment),
                node.comments.range.data.map { comment ->
                    CommentDataResponse.CommentData(comment.commentArticleFragment)
                },
                node.comments.range.before != null && commentLoadType == CommentLoadType.BEFORE,
                node.comments.range.after != null && commentLoadType == CommentLoadType.AFTER,
                if (commentLoadType == CommentLoadType.AFTER) null else currentMoreCount,
                parentId,
                commentLoadType,
                node.comments.range.before,
                node.comments.range.after
            )
        }
    }
}
