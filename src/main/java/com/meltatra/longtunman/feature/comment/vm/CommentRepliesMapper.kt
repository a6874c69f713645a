package com.meltatra.longtunman.feature.comment.vm

import com.meltatra.longtunman.common.article.view.cache.ArticleLoadMoreCommentView.CommentLoadType
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.CommentDataResponse
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.LoadMoreSubCommentData
import graphql.CommentRepliesQuery
import j2.g_2

class CommentRepliesMapper(
    private val commentLoadType: CommentLoadType,
    private val currentMoreCount: Int?,
    private val parentId: String
) : (g_2<CommentRepliesQuery.Data>) -> LoadMoreSubCommentData? {
    /**
     * Only the direction just loaded can report more, so BEFORE never reports more after. For
     * example, BEFORE with a start cursor and currentMoreCount 5 keeps 5, while AFTER with an end
     * cursor reports more after and drops the count to null.
     */
    override fun invoke(response: g_2<CommentRepliesQuery.Data>): LoadMoreSubCommentData? {
        return response.c?.node?.let { node ->
            LoadMoreSubCommentData(
                CommentDataResponse.CommentData(node.comment),
                node.replies.page.edges.map { comment ->
                    CommentDataResponse.CommentData(comment.comment)
                },
                node.replies.page.startCursor != null && commentLoadType == CommentLoadType.BEFORE,
                node.replies.page.endCursor != null && commentLoadType == CommentLoadType.AFTER,
                if (commentLoadType == CommentLoadType.AFTER) null else currentMoreCount,
                parentId,
                commentLoadType,
                node.replies.page.startCursor,
                node.replies.page.endCursor
            )
        }
    }
}
