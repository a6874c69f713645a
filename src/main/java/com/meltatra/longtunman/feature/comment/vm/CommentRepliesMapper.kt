package com.meltatra.longtunman.feature.comment.vm

import com.meltatra.longtunman.common.article.view.cache.CommentLoadMoreView
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.CommentThread
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.ReplyPage
import graphql.CommentRepliesQuery
import j2.g_2

class CommentRepliesMapper(
    private val commentLoadType: CommentLoadMoreView.LoadType,
    private val currentMoreCount: Int?,
    private val parentId: String
) : (g_2<CommentRepliesQuery.Data>) -> ReplyPage? {
    /**
     * Only the direction just loaded can report more, so BEFORE never reports more after. For
     * example, BEFORE with a start cursor and currentMoreCount 5 keeps 5, while AFTER with an end
     * cursor reports more after and drops the count to null.
     */
    override fun invoke(response: g_2<CommentRepliesQuery.Data>): ReplyPage? {
        return response.c?.node?.let { node ->
            ReplyPage(
                CommentThread.Item(node.comment),
                node.replies.page.edges.map { comment ->
                    CommentThread.Item(comment.comment)
                },
                node.replies.page.startCursor != null && commentLoadType == CommentLoadMoreView.LoadType.BEFORE,
                node.replies.page.endCursor != null && commentLoadType == CommentLoadMoreView.LoadType.AFTER,
                if (commentLoadType == CommentLoadMoreView.LoadType.AFTER) null else currentMoreCount,
                parentId,
                commentLoadType,
                node.replies.page.startCursor,
                node.replies.page.endCursor
            )
        }
    }
}
