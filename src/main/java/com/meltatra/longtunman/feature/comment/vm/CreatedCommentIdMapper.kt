/*
 * Returns the edited comment's id, or null when the data, the save result or its fragment is
 * missing.
 */
package com.meltatra.longtunman.feature.comment.vm

import app.graphql3.CommentArticleSaveEditMutation as EditCommentMutation
import app.coroutine.context.ApolloResponse

object CreatedCommentIdMapper : (ApolloResponse<EditCommentMutation.Data>) -> String? {
    override fun invoke(response: ApolloResponse<EditCommentMutation.Data>): String? {
        return response.data?.commentArticleSave?.commentArticleFragment?.id
    }
}
