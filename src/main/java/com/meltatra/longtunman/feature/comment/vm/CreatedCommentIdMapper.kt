package com.meltatra.longtunman.feature.comment.vm

import app.graphql3.CommentArticleSaveEditMutation as EditCommentMutation
import j2.g_2

/**
 * Returns null when the response has no data or the edit returned no comment.
 */
object CreatedCommentIdMapper : (g_2<EditCommentMutation.Data>) -> String? {
    override fun invoke(response: g_2<EditCommentMutation.Data>): String? {
        return response.c?.commentArticleSave?.commentArticleFragment?.id
    }
}
